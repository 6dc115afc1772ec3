package com.eltera.customer.api;

import com.eltera.customer.api.body.DeviceRegisterBody;
import com.eltera.customer.api.body.FavoriteBody;
import com.eltera.customer.api.body.FeedbackBody;
import com.eltera.customer.api.body.ImageTokenBody;
import com.eltera.customer.api.body.MessageBody;
import com.eltera.customer.api.body.OauthAccessTokenBody;
import com.eltera.customer.api.body.RoomAppointmentBody;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.customer.business.account.bean.UserInfoReq;
import com.eltera.customer.business.account.bean.UserInfoResp;
import com.eltera.customer.business.bean.DeviceBean;
import com.eltera.customer.business.bean.MessageStateBean;
import com.eltera.customer.business.favorite.bean.FavoriteOneRoomBody;
import com.eltera.customer.business.favorite.bean.FavoriteOneRoomResult;
import com.eltera.customer.business.favorite.bean.FavoriteRoomList;
import com.eltera.customer.business.login.TokenBean;
import com.eltera.customer.business.login.UserBean;
import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;
import com.eltera.customer.business.map_room.bean.MapRoomSearchResponse;
import com.eltera.customer.business.message.MessageListBean;
import com.eltera.customer.business.message.detail.MessageDetailBean;
import com.eltera.customer.business.room.RoomListBean;
import com.eltera.customer.business.room_detail.RoomFavoriteStateBean;
import com.eltera.customer.business.search.result.SearchResultBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能：自有项目网络请求接口API<br>
 */

public interface CoreApi {

    /**
     * 设备注册
     *
     * @param body 请求body
     */
    @POST("api/v1/device/register")
    Observable<DeviceBean> registerDevice(
            @Body DeviceRegisterBody body);

    /**
     * app基础配置-城市列表
     */
    @GET("api/v2/base-configure/city-list")
    Observable<String> getCityList();

    /**
     * 收藏/取消收藏房源
     */
    @POST("api/v2/collect/room")
    Observable<String> collectRoom(
            @Body  FavoriteBody body
    );

    /**
     * 提交意见反馈
     */
    @POST("api/v1/proposal/detail")
    Observable<String> postProposalDetail(
            @Body FeedbackBody body
    );

    /**
     * 获取图片token
     */
    @POST("api/v1/oauth/image_token")
    Observable<String> getImageToken(
            @Body  ImageTokenBody body
    );

    /**
     * 标记单条消息已读
     */
    @POST("api/v1/user/message-read")
    Observable<String> markMessageRead(
            @Body  MessageBody body
    );

    /**
     * 获取Oauth认证信息
     */
    @POST("api/v1/oauth/access_token")
    Observable<TokenBean> getAccessToken(
            @Body OauthAccessTokenBody body
    );

    /**
     * 预约看房保存数据
     */
    @POST("api/v1/room/passenger")
    Observable<TokenBean> submitRoomPassenger(
            @Body  RoomAppointmentBody body
    );

    /**
     * 发送短信验证码
     */
    @POST("api/v1/mobile/send-text-verify-code")
    Observable<String> sendVerifyCode(
            @Body  SendVerifyCodeBody body
    );

    /**
     * 微信授权登录
     */
    @POST("api/v1/oauth/access_token_by_wechat_user")
    Observable<TokenBean> loginByWechat(
            @Body  WechatLoginBody body
    );

    /**
     * 个人中心维护
     */
    @PUT("api/v1/user/info")
    Observable<UserInfoResp> updateUserInfo(
            @Body  UserInfoReq body
    );
    /**
     * 更新租客取消收藏
     */
    @PUT("api/v2/collect/room")
    Observable<FavoriteOneRoomResult> updateFavoriteRoom(
            @Body FavoriteOneRoomBody body
    );

    /**********************************GET********************************************************/
    /**
     *  首页请求
     */
    @GET("api/v2/app-index/data")
    Observable<String> getAppIndexData(
            @Query("city_id") String cityId
    );

    /**
     * 获取地图某个视野范围内房源
     */
    @GET("api/v2/room/map-rooms")
    Observable<List<MapRoomInfoResponse>> getMapRooms(
            @Query("city_id") String cityId,
            @Query("level") Integer level,
            @Query("center_lat") String centerLat,
            @Query("center_lng") String centerLng,
            @Query("radius") Integer radius
    );

    /**
     * 获取城市广告页配置
     * @param pageName 首页为"index"
     */
    @GET("api/v2/banner/list")
    Observable<String> getBanners(
            @Query("city_id") String cityId,
            @Query("type") String pageName
    );

    /**
     * 首页/搜索结果页房源列表
     */
    @GET("api/v2/room/list")
    Observable<RoomListBean> getRoomList(@QueryMap Map<String, String> options);

    /**
     * 获取用户信息
     */
    @GET("api/v2/user/info")
    Observable<UserBean> getUserInfo();


    /**
     * 房源筛选条件列表
     */
    @GET("api/v2/room/conds-list")
    Observable<String> getRoomConds(
            @Query("city_id") String cityId
    );


    /**
     * 搜索-下拉联动搜索建议列表
     */
    @GET("api/v1/base-configure/sug-text")
    Observable<List<SearchResultBean>> getSugText(
            @Query("city_id") String cityId,
            @Query("q") String q
    );

    /**
     * 我的-我的收藏-租客这边自己收藏的房源列表
     */
    @GET("api/v2/collect/room-list")
    Observable<FavoriteRoomList> getFavoriteRoomList(
            @QueryMap Map<String, Integer> options
    );

    /**
     * 我的消息-意见反馈-类别
     */
    @GET("api/v1/proposal/proposal-types")
    Observable<List<String>> getProposalTypes();

    /**
     * 搜索页-热门搜索关键词
     */
    @GET("api/v1/base-configure/hot-keywords")
    Observable<List<String>> getHotKeywords(
            @Query("city_id") String cityId
    );

    /**
     * 搜索-由地图跳转到搜索的搜索建议列表
     */
    @GET("api/v2/room/map-search")
    Observable<MapRoomSearchResponse> getMapSearch(
            @Query("city_id") String cityId,
            @Query("search_text") String  searchText
    );

    /**
     * 获取我的消息列表
     */
    @GET("api/v1/user/total-message-list")
    Observable<List<MessageListBean>> getTotalMessageList();

    /**
     * 我的消息-某一类型消息列表
     */
    @GET("api/v1/user/message-list/{type}")
    Observable<MessageDetailBean> getMessageDetail(
            @Path("type") String type
    );

    /**
     * 打点统计
     */
    @GET("api/log-statistics")
    Observable<String> logStatistics(
            @Query("event_id") String eventId,
            @Query("args") String args  // 该处的args为String类型的json
    );

    /**
     * 我的-我的消息-是否有消息提醒
     */

    @GET("api/v1/user/has-message")
    Observable<MessageStateBean> hasMessage();

    /**
     * 房源收藏过么
     */
    @GET("api/v2/room/collect-status/{roomId}")
    Observable<RoomFavoriteStateBean> getRoomCollectStatus(@Path("roomId") String room_id);

    /**
     * 退出登录
     */
    @GET("api/v2/user/logout")
    Observable<String> logout();

    /**
     * 获取商圈首页的信息
     */
    @GET("api/v2/app-index/shopping-district-data")
    Observable<String> getShoppingDistrictData(@Query("city_id") String cityId);

    /**
     * 推送消息到达接口
     */
    @GET("/api/v2/push/receive")
    Observable<String> receivePush(@Query("id") String id);

    /**
     * 推送消息打开接口
     */
    @GET("/api/v2/push/open")
    Observable<String> openPush(@Query("id") String id);
}
