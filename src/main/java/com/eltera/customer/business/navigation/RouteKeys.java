/*
 * Holds the string keys used as tracking (埋点) event names, grouped by screen or module either as
 * top-level constants or inside nested static classes such as SearchRoutes and BillRoutes. Every
 * field is a public static final String set from a literal, so each is a compile-time constant
 * that Java inlines into every class using it; changing a value means recompiling those users. The
 * string values, not the field names, are the keys, and most values are lowercase snake_case
 * prefixed by their module.
 */
package com.eltera.customer.business.navigation;

/**
 * 用于定义埋点Key
 */
public class RouteKeys {
    /**
     * Top-level keys for the home tab itself and its search box.
     */
    public static final String MAIN_HOME = "main_home";
    public static final String HOME_SEARCHER = "home_searcher";

    /**
     * Keys for home page sections and entries. Each of HZ, ZZ and YZ has a base key plus _MORE and
     * _ROOM variants named after it.
     */
    public static final String HOME_BANNER = "home_banner";
    public static final String HOME_HZ = "home_hz";
    public static final String HOME_ZZ = "home_zz";
    public static final String HOME_YZ = "home_yz";
    public static final String HOME_HZ_MORE = "home_hz_more";
    public static final String HOME_ZZ_MORE = "home_zz_more";
    public static final String HOME_YZ_MORE = " home_yz_more";
    public static final String HOME_HZ_ROOM = "home_hz_room";
    public static final String HOME_ZZ_ROOM = "home_zz_room";
    public static final String HOME_YZ_ROOM = " home_yz_room";
    public static final String HOME_ONLINE_MODIFY = "home_online_modify";
    public static final String HOME_CLIENT_SERVER = "home_client_server";
    public static final String HOME_CITY = "home_city";
    public static final String HOME_MESSAGE = "home_message";
    public static final String HOME_MAP_ROOM = "home_map_room";
    public static final String HOME_3D = "home_3D";
    public static final String HOME_LANDLORD_JOIN = "home_landlord_join";
    public static final String HOME_BUSINESS_CIRCLE = "home_business_circle";
    public static final String BUSINESS_CIRCLE_SHARE = "business_circle_share";

    /**
     * The nested classes are only namespaces: callers write RouteKeys.SearchRoutes.SEARCH_HOT and
     * so on, and the nesting adds nothing to the string value.
     */
    public static final class SearchRoutes {
        public static final String SEARCH_HOT = "search_hot";
        public static final String SEARCH_HISTORY = "search_history";
    }

    /**
     * Keys for the landlord screens, all with values prefixed landlord_.
     */
    public static final class LandlordRoutes {
        public static final String LANDLORD_RECOMMEND = "landlord_recommend";
        public static final String LANDLORD_AD = "landlord_ad";
        public static final String LANDLORD_CONTRACT = "landlord_contract";
        public static final String LANDLORD_PROFIT = "landlord_profit";
        public static final String LANDLORD_ROOM_INFO = "landlord_room_info";
        public static final String LANDLORD_SERVICE = "landlord_service";
        public static final String LANDLORD_SWITCH_TENANT = "landlord_switch_tenant";
    }

    /**
     * Landlord-side contract keys, kept apart from the tenant-side keys in ContractRoutes below by
     * their landlord_ prefix.
     */
    public static final class LandlordContractRoutes {
        public static final String LANDLORD_CONTRACT_DETAIL = "landlord_contract_detail";
        public static final String LANDLORD_CONTRACT_PROPERTY_DELIVERY = "landlord_contract_property_delivery";
    }


    /**
     * Room list keys for the filter selectors, the map entry and item clicks.
     */
    public static final class RoomListRoutes {
        public static final String ROOMLIST_HZ_SELECTER = "roomlist_hz_selecter";
        public static final String ROOMLIST_POSITION_SELECTER = "roomlist_position_selecter";
        public static final String ROOMLIST_PRICE_SELECTER = "roomlist_price_selecter";
        public static final String ROOMLIST_OTHER_SELECTER = "roomlist_other_selecter";
        public static final String ROOMLIST_MAP_ROOM = "roomlist_map_room";
        public static final String ROOMLIST_ITEM_CLICK_1 = "roomlist_item_click";
        public static final String ROOMLIST_ITEM_CLICK_2 = "roomlist_item_click";
        public static final String ROOMLIST_ITEM_CLICK_3 = "roomlist_item_click";


    }

    /**
     * Room detail keys; the top and bottom call keys have distinct values so the two can be
     * counted separately.
     */
    public static final class RoomDetailRoutes {
        public static final String ROOM_DETAIL_SHARE = "room_detail_share";
        public static final String ROOM_DETAIL_FAVORITE = "room_detail_favorite";
        public static final String ROOM_DETAIL_BANNER = "room_detail_banner";
        public static final String ROOM_DETAIL_3D = "room_detail_3D";
        public static final String ROOM_DETAIL_CALL_TOP = "room_detail_call_top";
        public static final String ROOM_DETAIL_CALL_BOTTOM = "room_detail_call_bottom";
        public static final String ROOM_DETAIL_PAYMENT_METHOD = "room_detail_payment_method";
        public static final String ROOM_DETAIL_INFO_AVAILABLE = "room_detail_info_available";
        public static final String ROOM_DETAIL_CONFIG_MORE = "room_detail_config_more";
        public static final String ROOM_DETAIL_MAP = "room_detail_map";
        public static final String ROOM_DETAIL_RECOMMEND = "room_detail_recommend";
        public static final String ROOM_DETAIL_APPOINTMENT = "room_detail_appointment";

    }

    /**
     * story
     */
    public static final String STORY = "story";
    //story分享
    public static final String STORY_SHARE = "story_share";

    /**
     * fast find room
     */
    public static final String FAST_FIND_ROOM = "fast_find_room";
    public static final String EMPLOYER_JOIN = "employer_join";

    /**
     * mine module
     */
    public static final String MINE = "mine";

    /**
     * Keys for entries under the mine module; USER_INFO_EDIT is the one value here without the
     * mine_ prefix.
     */
    public static final class MineRoutes {
        public static final String MINE_MESSAGE = "mine_message";
        public static final String MINE_BUSINESS_CIRCLE = "mine_business_circle";
        public static final String MINE_SWITCH_LANDLORD = "mine_switch_landlord";
        public static final String MINE_AD = "mine_ad";
        public static final String MINE_SETTING = "mine_setting";
        public static final String USER_INFO_EDIT = "user_info_edit";
    }

    /**
     * Contract keys whose values lack the landlord_ prefix used in LandlordContractRoutes.
     */
    public static final class ContractRoutes {
        public static final String CONTRACT_PROPERTY_DELIVERY = "contract_property_delivery";
        public static final String CONTRACT_CASHBACK = "contract_cashback";
    }

    public static final String MINE_WALLET = "mine_wallet";

    /**
     * Coupon screen keys, separate from the top-level MINE_COUPON entry key.
     */
    public static final class CouponRoutes {
        public static final String COUPON_BIND = "coupon_bind";
        public static final String COUPON_INSTRUCTION = "coupon_instruction";
    }

    public static final String MINE_LANDLORD_RECOMMEND = "mine_landlord_recommend";
    public static final String MINE_COUPON = "mine_coupon";
    public static final String MINE_FAVORITE = "mine_favorite";

    /**
     * Favorite list actions, all with values starting favorite_list_.
     */
    public static final String FAVORITE_LIST_SELECTED_DELETE = "favorite_list_selected_delete";
    public static final String FAVORITE_LIST_SELECTED_ALL = "favorite_list_selected_all";
    public static final String FAVORITE_LIST_SELECTED_EDIT = "favorite_list_seleted_edit";
    public static final String FAVORITE_LIST_SELECTED_ITEM = "favorite_list_seleted_item";

    /**
     * More top-level entry keys of the mine module, each prefixed mine_.
     */
    public static final String MINE_BROWSE_FOOTER = "mine_browse_footer";
    public static final String MINE_INTRODUCE_LEASEHOLDER = "mine_introduce_leaseholder";
    public static final String MINE_CONTRACT = "mine_contract";
    public static final String MINE_AI_DOOR_CLOCK = "mine_ai_door_clock";
    public static final String MINE_APPOINTMENT_CLEANER = "mine_appointment_cleaner";
    public static final String MINE_CHECK_IN_INTRODUCE = "mine_check_in_introduce";
    public static final String MINE_CLIENT_SERVER = "mine_client_server";
    public static final String MINE_COMPLAIN = "mine_complain";
    public static final String MINE_ONLINE_MODIFY = "mine_online_modify";
    public static final String MINE_BILL = "mine_bill";

    /**
     * Settings screen action keys, each prefixed setting_.
     */
    public static final String SETTING_CLEAR_CACHE = "setting_clear_cache";
    public static final String SETTING_ABOUT_DANKE = "setting_about_danke";
    public static final String SETTING_LOGIN_OUT = "setting_login_out";
    public static final String SETTING_FEEDBACK = "setting_feedback";

    public static final String ROOM_APPOINTMENT_SUBMIT = "room_appointment_submit";
    /**
     * wallet module
     */
    public static final String WALLET_CARD_MANAGER = "wallet_card_manager";
    public static final String WALLET_REIMBURSEMENT = "wallet_reimbursement";

    /**
     * message moudule
     */
    public static final String MESSAGE_LIST = "message_list";
    /**
     * Message list item keys: one for notify messages and one for system messages.
     */
    public static final String NOTIFY_MSG_SELECTED_ITEM = "notify_msg_selected_Item";
    public static final String SYSTEM_MSG_SELECTED_ITEM = "system_msg_selected_item";

    public static final String FEEDBACK_SELECTED_CAMERA = "feedback_selected_camera";
    public static final String FEEDBACK_SELECTED_SUBMIT = "feedback_selected_submit";

    /**
     * Profile edit keys, one per editable row, including the phone row.
     */
    public static final String SETTING_MODIFY_HEAD_ICON = "setting_modify_head_icon";
    public static final String SETTING_MODIFY_NICK_NAME = "setting_modify_nick_name";
    public static final String SETTING_MODIFY_XZ = "setting_modify_xz";
    public static final String SETTING_MODIFY_SEX = "setting_modify_sex";
    public static final String SETTING_MODIFY_PHONE = "setting_modify_phone";

    public static final String CHECK_UPDATE = "check_update";
    public static final String LOGIN_PROTOCOL = "login_protocol";
    public static final String CUSTOMER_SERVICE_CONTRACT = "customer_service_contract";

    /**
     * Complaint flow keys: starting a new complaint, the record list, and submit.
     */
    public static final String COMPLAIN_NEW = "complain_new";
    public static final String COMPLAIN_SELECTED_RECORD_LIST = "complain_selected_record_list";
    public static final String COMPLAIN_SUBMIT = "complain_submit";

    public static final String CONTRACT_PAYMENT_SCHEDULE = "contract_payment_schedule";
    public static final String CONTRACT_DETAIL = "contract_detail";

    /**
     * Keys for the lock password actions, separate from the DOOR_LOCK_ keys that follow.
     */
    public static final String LOCK_CHANGE_PASSWORD = "lock_change_password";
    public static final String LOCK_GET_TEMP_PASSWORD = "lock_get_temp_password";

    public static final String DOOR_LOCK_OPEN_LOCK = "door_lock_open_lock";
    public static final String DOOR_LOCK_SET_GESTURE = "door_lock_set_gesture";

    /**
     * Repair flow keys: new request, customer service, list selection, and submit.
     */
    public static final String REPAIR_NEW = "repair_new";
    public static final String REPAIR_CUSTOMER_SERVICE = "repair_customer_service";
    public static final String REPAIR_SELECTED_LIST = "repair_selected_list";
    public static final String REPAIR_SUBMIT = "repair_submit";

    /**
     * Cleaning flow keys; CLEAN_SELECTED_LIST uses the shorter clean_ prefix.
     */
    public static final String CLEANING_NEW = "cleaning_new";
    public static final String CLEANING_CHARGE_RULE = "cleaning_charge_rule";
    public static final String CLEANING_MORE = "cleaning_more";
    public static final String CLEAN_SELECTED_LIST = "clean_selected_list";
    public static final String CLEANING_SUBMIT = "cleaning_submit";

    public static final String BANK_MANAGE_SUBMIT = "bank_manage_submit";
    public static final String BANK_MANAGE_MODIFY = "bank_manage_modify";

    /**
     * Modify-phone flow keys; the _ONE and _TWO suffixes give the two get-code keys distinct
     * values.
     */
    public static final String MODIFY_PHONE_SELECTED_FINISHED = "modify_phone_selected_finished";
    public static final String MODIFY_PHONE_GET_VERTIFY_CODE_TWO = "modify_phone_get_vertify_code_two";
    public static final String MODIFY_PHONE_SELECTED_NEXT = "modify_phone_selected_next";
    public static final String MODIFY_PHONE_GET_VERTIFY_CODE_ONE = "modify_phone_get_vertify_code_one";

    /**
     * Top-level bill message key, separate from the keys nested in BillRoutes below.
     */
    public static final String BILL_MSG_SELECTED_ITEM = "bill_msg_selected_Item";


    /**
     * 账单
     */
    public static final class BillRoutes{
        /**
         * Bill keys grouped in BillRoutes; the MINE_BILL entry key stays at the top level outside
         * this class.
         */
        public static final String BILL_RENT = "bill_rent";
        public static final String BILL_LIFE = "bill_life";
        public static final String BILL_LIST_TO_PAY = "bill_list_to_pay";
        public static final String BILL_PAY = "bill_pay";
        public static final String BILL_PAY_CHOOSE_COUPON = "bill_pay_choose_coupon";
    }
}
