/*
 * Central table of ARouter route paths and the extra-key names passed with them, grouped by
 * feature in nested final classes and interfaces. Every path begins with /customer/, which ARouter
 * by default takes as the route group. RouterInterceptor compares postcard paths against several
 * of these values, so changing a value changes which screens require login.
 */
package com.eltera.customer.router;

public class RouteConstants {

	public static final String ELTERA_SCHEME = "eltera"; // Scheme参数
	public static final String ELTERA_HOST = "app"; // Host参数
	public static final String LOG_PARAM = "login_url"; // 登录链接key

	/**
	 * These groups hold only literal String or int constants, which is what lets RouterInterceptor
	 * use the paths as switch case labels; a non-literal initializer would stop that switch
	 * compiling, and so would two gated paths sharing one value.
	 */
	public static final class CustomerRoute {
		/**
		 * The pics extra named in the trailing note has the same text as PICS_KEY below.
		 */
		public static final String ADVERTISING_PATH = "/customer/advertising"; // 单张图片展示页, String:pics
		public static final String SPLASH_PATH = "/customer/splash"; // 欢迎页
		public static final String GUIDE_PATH = "/customer/guide"; // 导航页，展示产品引导页
		public static final String MAIN_PATH = "/customer/main"; // 主页
		public static final String CITY_PATH = "/customer/city"; // 城市列表页
		/**
		 * The webParams extra named in the note has the same text as WEB_PARAMS_KEY below.
		 */
		public static final String WEB_PATH = "/customer/web"; // WebView加载页 String:webParams
		public static final String BROWSE_PATH = "/customer/browse"; // 浏览历史页
		/**
		 * Not among the paths RouterInterceptor gates, so opening the login page is never itself
		 * redirected to login.
		 */
		public static final String LOGIN_PATH = "/customer/login"; // 登录页
		public static final String SETTING_PATH = "/customer/setting"; // 设置页
		public static final String ABOUT_PATH = "/customer/about"; // 关于页
		/**
		 * Gated by RouterInterceptor: while UserPrefs.needLogin() is true this path opens login
		 * instead; COMPLAIN_PATH, FAVORITE_PATH and COUPON_LIST_PATH in this class are gated the
		 * same way.
		 */
		public static final String FEEDBACK_PATH = "/customer/feedback"; // 反馈页
		public static final String APPOINTMENT_PATH = "/customer/appointment"; // 预约看房页
		public static final String COMPLAIN_PATH = "/customer/complain"; // 投诉列表页
		public static final String ACCOUNT_PATH = "/customer/account"; // 帐号、安全页
		public static final String PHOTOVIEW_PATH = "/customer/photoview"; // 图片展示页
		public static final String LANDLORD_PROFIT_PATH = "/customer/landlord/profit"; // 房东收益
		public static final String LANDLORD_ROOM_INFO_PATH = "/customer/landlord/roominfo"; // 房源信息
		/**
		 * Differs from ContractRoute.CONTRACT_LIST_PATH, which RouterInterceptor gates; this
		 * landlord path is not gated.
		 */
		public static final String LANDLORD_CONTRACT_LIST_PATH = "/customer/landlord/contract/list"; // 房屋托管

		public static final String SERVICE_PATH = "/customer/service"; // 增值服务列表页
		public static final String FAVORITE_PATH = "/customer/favorite"; // 收藏列表页
		public static final String ROOM_LIST_PATH = "/customer/room/list"; // 房源列表页
		public static final String ROOM_DETAIL_PATH = "/customer/room/detail"; // 房源详情页
		public static final String ROOM_MAP_NAVI_PATH = "/customer/room/map/navi"; // 房源导航页
		public static final String COUPON_LIST_PATH = "/customer/coupon/list"; // 优惠券列表页

		/** ------------------------- Params ------------------------- */
		public static final String SEARCH_TEXT_KEY = "search_text"; // 搜索关键字

		/**
		 * POSITION_KEY and POSITION_PARAM both hold position, so either name reads the same extra.
		 */
		public static final String POSITION_KEY = "position"; // position

		public static final String ID_KEY = "id"; // ID
		public static final String ROOM_KEY = "room"; // ROOM
		public static final String ROOM_BEAN_KEY = "roomBean"; // ROOM BEAN

		/**
		 * Same text as BillRoute.TYPE_KEY and EvaluateRoute.TYPE_KEY, so an extra stored under one
		 * name is found under the others.
		 */
		public static final String TYPE_PARAM = "type"; // type
		/**
		 * RENT_TYPE_PARAM and RENT_TYPE_KEY share the value rent_type and are interchangeable as
		 * keys.
		 */
		public static final String RENT_TYPE_PARAM = "rent_type"; // 租房方式
		public static final String RENT_TYPE_KEY = "rent_type"; // 租房方式
		public static final String PICS_KEY = "pics"; // pics
		public static final String POSITION_PARAM = "position"; // position

		/**
		 * Same value as SearchRoute.IS_FOR_RESULT_KEY.
		 */
		public static final String IS_FOR_RESULT_PARAM = "isForResult";

		public static final String WEB_PARAMS_KEY = "webParams";

	}

	/** ------------------------- 搜索路由管理器 ------------------------- */
	public static final class SearchRoute {
		public static final String SEARCH_PATH = "/customer/search"; // 搜索页
		/**
		 * Differs from CustomerRoute.SEARCH_TEXT_KEY (search_text), so a keyword stored under one
		 * key is not found when read under the other.
		 */
		public static final String SEARCH_KEYWORDS_KEY = "search_keywords";
		public static final String IS_FOR_RESULT_KEY = "isForResult";
	}


	/** ------------------------- 账单路由管理器 ------------------------- */
	public static final class BillRoute {
		/**
		 * BILL_PATH and BILL_PAY_PATH are gated by RouterInterceptor; the pay-success path is not,
		 * so it opens without a login check.
		 */
		public static final String BILL_PATH = "/customer/bill"; // 账单
		public static final String BILL_PAY_PATH = "/customer/bill/pay"; // 支付账单
		public static final String BILL_PAY_SUCCESS_PATH = "/customer/bill/pay/success"; // 支付成功

		public static final String TYPE_KEY = "type";

		public static final String BILL_ROOM_KEY = "bill_room";
		public static final String BILL_LIFE_KEY = "bill_life";
		public static final String ID_KEY = "id";
		public static final String BILL_INFO_KEY = "bill_info";
	}


	/** ------------------------- 我的钱包路由管理器 ------------------------- */
	public static final class WalletRoute {
		/**
		 * Only this wallet path is gated by RouterInterceptor; the card, bank and city list paths
		 * below open without a login check.
		 */
		public static final String WALLET_PATH = "/customer/wallet"; // 我的钱包
		public static final String WALLET_CARD_LIST_PATH = "/customer/wallet/card/list"; // 银行卡列表
		public static final String WALLET_CARD_NEW_PATH = "/customer/wallet/card/new"; // 新增银行卡
		public static final String WALLET_BANK_LIST_PATH = "/customer/wallet/bank/list"; // 银行列表
		public static final String WALLET_CITY_LIST_PATH = "/customer/wallet/city/list"; // 城市列表

		public static final String IS_TENANT_KEY = "is_tenant"; // 是否房客
		public static final String CARD_BEAN_KEY = "cardBean"; // 银行卡数据
		public static final String BANK_ID_KEY = "bank_id"; // 银行Id
	}


	/** ------------------------- 消息路由管理器 ------------------------- */
	public static final class MessageRoute {
		/**
		 * Gated by RouterInterceptor; the detail path below is not.
		 */
		public static final String MESSAGE_PATH = "/customer/message"; // 消息页
		public static final String MESSAGE_DETAIL_PATH = "/customer/message/detail"; // 消息详情页

		public static final String MESSAGE_TYPE_KEY = "message_type";
	}


	/** ------------------------- 租房合同路由管理器 ------------------------- */
	public static final class ContractRoute {
		/**
		 * Gated by RouterInterceptor; the other contract paths in this class are not.
		 */
		public static final String CONTRACT_LIST_PATH = "/customer/contract/list"; // 合同列表

		public static final String PAYMENT_SCHEDULE_PATH = "/customer/contract/payment_schedule"; // 付款计划
		public static final String CHOOSE_CHANGE_TYPE_PATH = "/customer/contract/choose_change_type"; // 选择变更类型

		public static final String TERMINATE_PATH = "/customer/contract/terminate"; // 租客发起退租页
		public static final String CHANGE_PATH = "/customer/contract/change"; // 租客发起换房页
		public static final String CONTINUE_PATH = "/customer/contract/continue"; // 租客发起续租页
		public static final String CASHBACK_PATH = "/customer/contract/cashback"; // 合同退款页

		public static final String CONTRACT_ID_KEY = "contract_id";
	}


	/** ------------------------- 保洁路由管理器 ------------------------- */
	public interface CleaningRoute {
		/**
		 * Fields of an interface are implicitly public static final, so these remain constants
		 * usable as case labels just like the class-based groups; CLEANING_LIST_PATH is the only
		 * cleaning path RouterInterceptor gates.
		 */
		String CLEANING_APPLY_PATH = "/customer/cleaning/apply"; // 保洁服务申请列表
		String CLEANING_LIST_PATH = "/customer/cleaning/list"; // 保洁服务列表
		String CLEANING_BIWEEKLY_SET_PATH = "/customer/cleaning/biweekly_set"; // 保洁两周一次服务设置页面
		String BIWEEKLY_SETTING_DATA_KEY = "KEY_BIWEEKLY_SETTING_DATA"; // 两周一次服务设置页面的数据key
		String CLEANING_DETAIL_PATH = "/customer/cleaning/detail"; // 保洁服务详情
		String CLEANING_DETAIL_ID_KEY = "CLEANING_DETAIL_ID"; // 保洁服务详情ID
		String CLEANING_DETAIL_TYPE_KEY = "CLEANING_DETAIL_TYPE"; // 保洁服务详情类型
		/**
		 * The detail and appraise type pairs both use 0 and 1, so the int alone does not show
		 * which key it belongs to.
		 */
		int CLEANING_DETAIL_TYPE_FIRST = 0;
		int CLEANING_DETAIL_TYPE_SECOND = 1;
		String CLEANING_APPRAISE_PATH = "/customer/cleaning/appraise"; // 保洁评价
		String CLEANING_APPRAISE_ID_KEY = "CLEANING_APPRAISE_ID"; // 保洁评价ID
		String CLEANING_APPRAISE_TYPE_KEY = "CLEANING_APPRAISE_TYPE"; // 保洁评价类型
		int CLEANING_APPRAISE_TYPE_FIRST = 0;
		int CLEANING_APPRAISE_TYPE_SECOND = 1;
		String CLEANING_SUCCESS_PATH = "/customer/cleaning/success"; // 保洁申请成功
		String CLEANING_SUCCESS_ID_KEY = "CLEANING_SUCCESS_ID"; // 保洁申请成功ID
	}


	/** ------------------------- 评价路由管理器 ------------------------- */
	public static final class EvaluateRoute {
		public static final String EVALUATE_PATH = "/customer/evaluate"; // 评价页

		public static final String TYPE_KEY = "type";
		public static final String TASK_ID_KEY = "task_id";
	}


	/** ------------------------- 房源地图路由管理器 ------------------------- */
	public interface MapRoute {
		/**
		 * Not gated by RouterInterceptor.
		 */
		String MAP_ROOM_PATH = "/customer/map/room"; // 房源地图
	}

	/** ------------------------- 房客-装修维修路由管理器 ------------------------- */
	public interface RepairRoute {
		String REPAIR_APPLY_CATEGORY_PATH = "/customer/repair/applycategory"; // 新建申请-选择维修类目
		String REPAIR_APPLY_SUBMIT_PATH = "/customer/repair/applysubmit";  // 新建申请-填写维修内容

		String APPLY_CATEGORY_ID_KEY = "KEY_PATH_APPLY_CATEGORY_ID";
		String APPLY_CATEGORY_DATA_KEY = "KEY_PATH_APPLY_CATEGORY_DATA";

		/**
		 * REPAIR_LIST_PATH and REPAIR_DETAIL_PATH are gated by RouterInterceptor, whereas in
		 * CleaningRoute only the list path is; the apply and success paths are not gated.
		 */
		String REPAIR_LIST_PATH = "/customer/repair/list"; // 维修服务列表
		String REPAIR_DETAIL_PATH = "/customer/repair/detail"; // 维修服务详情
		String REPAIR_DETAIL_ID_KEY = "REPAIR_DETAIL_ID"; // 维修服务详情ID
		String REPAIR_DETAIL_TYPE_KEY = "REPAIR_DETAIL_TYPE"; // 维修服务详情类型
		int REPAIR_DETAIL_TYPE_FIRST = 0;
		int REPAIR_DETAIL_TYPE_SECOND = 1;
		String REPAIR_APPRAISE_PATH = "/customer/repair/appraise"; // 维修评价
		String REPAIR_APPRAISE_ID_KEY = "REPAIR_APPRAISE_ID"; // 维修评价ID
		String REPAIR_APPRAISE_TYPE_KEY = "REPAIR_APPRAISE_TYPE"; // 维修评价类型
		int REPAIR_APPRAISE_TYPE_FIRST = 0;
		int REPAIR_APPRAISE_TYPE_SECOND = 1;
		String REPAIR_SUCCESS_PATH = "/customer/repair/success"; // 维修申请成功
		String REPAIR_SUCCESS_ID_KEY = "REPAIR_SUCCESS_ID"; // 维修申请成功ID
	}
}
