/*
 * Int constants grouped by their comments into bands of 1000+, 2000+, 3000+, 4000+ and 10000+.
 * There is no behaviour: every member is a public static final int, a compile-time constant copied
 * into the classes that use it, so changing a value needs those classes recompiled. Uniqueness is
 * not enforced, and two pairs share a value.
 */
package com.briretia.cleaning.util;

public class HandlerCode {
    /***公用数据结果*/
    public static final int COMMON_LIST_RESULT =  3041;
    public static final int COUPON_LIST_ONE =  3042;
    /**
     * Equal to COMMON_LIST_RESULT, 3041, so comparisons cannot tell them apart and one switch
     * cannot list both as case labels.
     */
    public static final int UPLOAD_IMSG = 3041;

    /****
     * 1000+ 文件类
     * */
    public static final int UPLOAD_FILE = 1006;//文件上传
    /****
     * 1000+ 列表数据
     */
    public static final int LIST_DATA_FRAGMET = 1163;//用于首页列表数据返回
    /**
     * 2000+ 个人模块
     */
    public static final int FEEDBACK = 2002;//反馈意见
    /***
     * 3000+ 接口类
     */
    public static final int WELCOME = 3039;
    /**
     * MESSAGELIST 3035 and MESSAGE_LIST 3248 are different values despite the similar names, so
     * they must not be swapped.
     */
    public static final int MESSAGELIST = 3035;//信息列表
    /**
     * Shares 3039 with WELCOME above, so the two compare equal.
     */
    public static final int MESSAGE_INITIAVTIVE = 3039;//主动推送
    public static final int MESSAGELOOK = 3037;//已读
    public static final int MESSAGEDEL = 3038;

    /**
     * This band is not declared in numeric order: 3056 and 3054 come before 3003, and 3251 to 3255
     * sit among the 31xx codes.
     */
    public static final int REFRESH_USRER_COUPON = 3056;
    public static final int LIVE_CANCEL = 3054;//直播搁置
    /**
     * 3003 to 3005 are the lowest values in the 3000 band.
     */
    public static final int TASK_LIST = 3003;//任务列表
    public static final int TASK_MY_LIST = 3004;//我的任务
    public static final int TASK_LINGQU = 3005;//领取任务
    public static final int TRANING_FINISH = 3140;//完成培训
    public static final int CHOOSE_PROJCET = 3141;//选择项目
    public static final int CHOOSE_PROJCET_LIST = 3255;//选择项目
    public static final int COMMEND_DIRECT_LIST = 3253;
    public static final int PROJECT_DIRECTOR = 3254;//项目负责人
    public static final int CHOOSE_PERSON = 3142;//选择执行人
    public static final int OPTIMIZATIONS = 3143;//优化清理
    public static final int USER_INFO = 3144;
    /**
     * 3108 is the only value in this class between 3056 and 3140.
     */
    public static final int SCAN_RESULT = 3108;


    /**
     * With 3140 to 3144 above, the codes use every value from 3140 to 3261 except 3171, so 3262 is
     * the lowest free value above that run.
     */
    public static final int SENDSMS = 3145;//验证码
    public static final int BINDPHONE = 3147;//绑定手机
    public static final int ALTER_PHONE = 3146;//修改绑定手机
    public static final int VERITIFY_SMS_CODE = 3148;//验证手机号
    public static final int LUNBO_LIST = 3149;//轮播图列表
    public static final int COURSE_CATE_LIST = 3150;//课程大类列表
    public static final int TAB_HOME = 3151;//模块列表
    public static final int COURSE_LIST = 3152;//课程集合
    public static final int CHOOSE_WORK = 3153;//选择工种
    public static final int CHOOSE_APPEARANCE = 3154;//选择外观
    public static final int CHOOSE_RESPONSIBLE = 3155;//选择责任区
    public static final int CHOOSE_CLEAN = 3156;//选择清洁过程
    public static final int CHOOSE_TOMORROW_REST = 3157;//隔天休息
    public static final int CHOOSE_SATURDAY_WORK = 3158;//周六是否上班
    public static final int CHOOSE_SUNDAY_WORK = 3159;//周日是否上班
    /**
     * 3251 and 3252 continue after 3250, not after 3159, although they are declared here.
     */
    public static final int CHOOSE_CHAOSONG_USERS = 3251;//抄送人列表
    public static final int CHOOSE_CHECK_USER = 3252;
    public static final int CHOOSE_SEND = 3160;//发送
    public static final int CHOOSE_WORK_CHECK = 3161;//优秀考核变更
    public static final int CHOOSE_PERFORMER_POOR = 3162;//执行人不足清退
    public static final int CHOOSE_PERFORMER_GOOD = 3163;//执行人不足支持
    public static final int SIGN_TWO = 3164;
    public static final int SIGN_ONE = 3165;
    public static final int CHOOSE_UNIT_ONE = 3166;
    public static final int CHOOSE_UNIT_TWO = 3167;
    public static final int CHOOSE_UNIT_THREE = 3168;
    public static final int CHOOSE_UNIT_FOUR = 3169;
    /**
     * 3171 is skipped between this and CITYLIST_CITY.
     */
    public static final int CITYLIST_AREA = 3170;//地区
    public static final int CITYLIST_CITY = 3172;//选择市
    public static final int CITYLIST_PROVINCE = 3173;//选择省市
    public static final int STAFF_ADD = 3174;
    public static final int CHOOSE_COMMEND_PERSON = 3175;//推荐人
    public static final int LUNBOPIC = 3176;
    /**
     * NOTICELIST 3177 and NOTICE_LIST 3201 are distinct codes.
     */
    public static final int NOTICELIST = 3177;
    public static final int LOGIN = 3178;//登陆
    public static final int LOGIN_OUT = 3179;//退出
    public static final int FIND_PWD = 3180;//找回密码
    public static final int COURSE_INFO = 3181;//课程详情
    public static final int COURSE_COMMENT_LIST = 3182;//课程评论列表
    public static final int COURSE_INFO_COMMENT = 3183;//评论课程



    public static final int COURSE_INFO_LIKE_NONE = 3184;
    public static final int COURSE_INFO_LIKE = 3185;//课程点赞
    public static final int COURSE_INFO_COMMENT_LIKE = 3186;
    public static final int COURSE_LIST_MY = 3187;//我的课程
    public static final int COURSE_MY_TOTAL = 3188;
    public static final int COURSE_INFO_EXIT = 3189;
    public static final int VERITIFY_OLD_PWD = 3190;//效验旧密码
    public static final int USER_INFO_UPDATE = 3191;//修改个人信息

    public static final int PROJECT_LIST = 3192;//项目列表
    public static final int USER_ABILITY_LIST = 3193;
    public static final int CHOOSE_ABILITY = 3194;
    public static final int LOCATION_SUCCESS = 3195;//定位成功
    public static final int LOCATION_FAIL = 3196;//定位失败
    public static final int SIGN_STATUS = 3197;
    public static final int SIGN_CURRENT = 3198;
    public static final int SIGN_RULE = 3199;
    public static final int SIGN_TO = 3200;
    public static final int NOTICE_LIST = 3201;

    public static final int TAB_MANA = 3202;

    public static final int PROJECT_LOOK = 3203;//项目详情
    public static final int NOTICE_LOOK = 3204;
    public static final int PROJECT_STAFF_LIST = 3205;
    public static final int STAFF_INFO_USER = 3206;
    public static final int STAFF_INFO_STAFF = 3207;

    public static final int COMMEND_CONTENT_LOOK = 3208;//荐贤文案
    public static final int COMMEND_TO = 3209;//奖励提交
    public static final int COMMEND_STAFF_LIST = 3210;//荐贤员工列表
    public static final int COMMEND_IS_OR_NOT = 3211;


    public static final int COMMEND_LIST = 3212;//荐贤列表
    public static final int COMMEND_LOOK = 3213;//荐贤详情

    public static final int TOOL_TYPE_LIST = 3214;//工具列表
    public static final int TOOL_LIST_ALL = 3215;//公司工具列表
    public static final int TOOL_LIST_PROJECT = 3216;//项目工具列表
    public static final int CHOOSE_TOOLS = 3217;//选择工具
    public static final int TOOL_APPLY_OR_LOSS = 3218;//遗失申报和 申领
    public static final int TOOL_APPLY_LIST = 3219;
    public static final int TOOL_APPLY_DETAIL = 3220;
    public static final int TOOL_APPLY_CONFIRM = 3221;
    public static final int TOOL_APPLY_CHECK = 3222;

    public static final int STAFF_LIST = 3223;
    public static final int STAFF_CITY_LIST = 3224;
    public static final int QUESTION_LIST = 3225;
    public static final int QUESTION_LOOK = 3226;
    public static final int QUESTION_ADD = 3227;
    public static final int QUESTION_RESPONSE = 3228;
    public static final int QUESTION_SOLVE = 3229;

    public static final int TRAINING_LIST = 3230;
    public static final int TRAINING_ADD = 3231;
    public static final int TRAINING_SOLVE = 3232;
    public static final int TRAINING_LOOK = 3233;
    public static final int LOG_IS_OR_NOT = 3234;
    public static final int LOG_TIME = 3235;//日志时间标注
    public static final int LOG_DETAIL = 3236;
    public static final int LOG_ADD = 3237;
    public static final int LOG_ADD_DIRECTOR = 3238;
    public static final int LOG_DETAIL_DIRECTOR = 3239;
    public static final int LOG_TOTAL = 3240;
    public static final int LOG_TOTAL_DIRECTOR = 3241;
    public static final int LOG_TOTAL_MONITOR_LIST = 3242;
    /**
     * These 3000-band values are unrelated to APPPARAM, 10021, despite the shared prefix.
     */
    public static final int APPPARAM_START = 3243;
    public static final int APPPARAM_END = 3244;
    public static final int PROJECT_GOOD_LIST = 3245;
    public static final int ATTENDANCE_TOTAL = 3246;
    public static final int APPPARAM_ABOUT = 3247;
    public static final int MESSAGE_LIST = 3248;
    public static final int PROJECT_TOOL_STAFF_LIST = 3249;
    public static final int SIGN_CURRENT_LOG = 3250;

    public static final int LOG_DETAIL_PROJECT = 3257;
    /**
     * MESSAGE_LOOK 3258 differs from MESSAGELOOK 3037; 3256 to 3261 are also declared out of
     * order.
     */
    public static final int MESSAGE_LOOK = 3258;
    public static final int MESSAGE_UN_READ = 3259;

    public static final int TRAINING_LIST_UN_LOOK = 3256;
    public static final int TAB_LOG = 3261;
    public static final int VERSIONINFO = 3260;

    /**
     * 4000+
     * 返回码
     */
    public static final int FAIL = 4001;
    /**
     * 4003 and 4004 are unused between this and NO_LOGIN.
     */
    public static final int SUCCESS = 4002;
    public static final int NO_LOGIN = 4005;
    public static final int UPLOAD_FILE_SUCCESS  = 4006;
    public static final int UPLOAD_FILE_FAIL  = 4007;
    public static final int PERMISSIONS_REQUEST_CODE_ZFB  = 4008;
    public static final int OPEN_PERMISISSION  = 4009;

    /**
     * 4010 to 4013 are consecutive and the highest in the 4000 band, so a new code there would
     * start at 4014.
     */
    public static final int DOWNLOAD_FILE_START = 4010;
    public static final int DOWNLOAD_FILE_PROGRESS = 4011;
    public static final int DOWNLOAD_FILE_SUCCESS = 4012;
    public static final int DOWNLOAD_FILE_FAIL = 4013;




    /***
     * 10000+
     * app参数接口
     * */
    public static final int  APPPARAM                  = 10021;          //app参数


}
