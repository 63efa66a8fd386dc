/*
 * Holds every backend endpoint the app calls as a public static string. Nearly each one is HOST, a
 * slash, SERVICENAME and an API path, and all are fixed once, when the class is first loaded.
 * Callers read these constants directly and do not build URLs themselves.
 */
package com.briretia.cleaning.util;

public class Urls {
	/**
	 * 首页域名
	 */
	public static  String HOST = System.getProperty("cleaning.host", "http://api.example");

	public static final String PORT = "";
	/**
	 * This is the first path segment of every URL here except TOOL_TYPE_LIST, which spells
	 * "/qj-api" literally and so does not follow a change to this value.
	 */
	public static final String SERVICENAME = "qj-api";

	/**
	 * 保存图片
	 */
	public final static String SAVE_IMG = HOST + "/" + SERVICENAME + "/api/image/upload";
	/**
	 * 个人信息
	 */
	public final static String USER_INFO = HOST + "/" + SERVICENAME + "/api/get/user";
	/**
	 * 修改，注册
	 */
	public final static String USER_INFO_UPDATE = HOST + "/" + SERVICENAME + "/api/update/userInfo";
	
	/**
	 * 用户相关联的能力职位List
	 */
	public final static String USER_ABILITY_LIST = HOST + "/" + SERVICENAME + "/api/qjusercapacitytype/get";
	/**
	 * 城市List
	 */
	public final static String CITYLIST = HOST + "/" + SERVICENAME + "/api/qjstandby/getRegionList";
	
	/**
	 * 用户登录
	 */
	public final static String LOGIN = HOST + "/" + SERVICENAME + "/api/login";
	/**
	 * 用户退出
	 */
	public final static String LOGIN_OUT = HOST + "/" + SERVICENAME + "/api/logout";
	
	/**
	 * 发送验证码
	 */
	public final static String SENDSMS = HOST + "/" + SERVICENAME + "/api/getCode";
	/**
	 * 找回密码（修改密码）
	 */
	public final static String FIND_PWD = HOST + "/" + SERVICENAME + "/api/retrieve/password";
	/**
	 * 修改手机号
	 */
	public final static String ALTER_PHONE = HOST + "/" + SERVICENAME + "/api/update/newphone";
	/**
	 * 验证原手机验证码
	 */
	public final static String VERITIFY_SMS_CODE = HOST + "/" + SERVICENAME + "/api/update/oldphone";
	/**
	 * 验证原手机 手机号、密码
	 */
	public final static String VERITIFY_OLD_PWD = HOST + "/" + SERVICENAME + "/api/update/phone/password";
	/**
	 * 学院：轮播
	 */
	public final static String COURSE_LUNBO_LIST = HOST + "/" + SERVICENAME + "/api/qjcarouselchart/carouselChartList";
	/**
	 * 学院：分类List
	 */
	public final static String COURSE_CATE_LIST = HOST + "/" + SERVICENAME + "/api/qjclassroomtype/list";
	/**
	 * 学院：课程List
	 */
	public final static String COURSE_LIST = HOST + "/" + SERVICENAME + "/api/qjclassroom/pagelist";
	/**
	 * 学院：课程详情
	 */
	public final static String COURSE_INFO = HOST + "/" + SERVICENAME + "/api/qjclassroom/get";
	/**
	 * 学院：课程退出
	 */
	public final static String COURSE_INFO_EXIT = HOST + "/" + SERVICENAME + "/api/qjclassroom/out/classroom";
	
	/**
	 * 学院：课程点赞
	 */
	public final static String COURSE_INFO_LIKE = HOST + "/" + SERVICENAME + "/api/qjclassroom/like";

	/**
	 * 学院：课程取消点赞
	 */
	public final static String COURSE_INFO_LIKE_NONE = HOST + "/" + SERVICENAME + "/api/qjclassroom/nolike";

	/**
	 * 学院：课程评论List
	 */
	public final static String COURSE_COMMENT_LIST = HOST
			+ "/" + SERVICENAME + "/api/qjclassroomevaluation/pagelist";
	/**
	 * 学院：课程评论
	 */
	public final static String COURSE_INFO_COMMENT = HOST
			+ "/" + SERVICENAME + "/api/qjclassroomevaluation/add";
	/**
	 * 学院：课程评论赞
	 */
	public final static String COURSE_INFO_COMMENT_LIKE = HOST
			+ "/" + SERVICENAME + "/api/qjclassroomevaluation/like";
	
	
	
	/**
	 * 我的课程记录（是否已观看）
	 */
	public final static String COURSE_LIST_MY = HOST
			+ "/" + SERVICENAME + "/api/qjclassroomrecord/pageList";
	
	/**
	 * 我的课程总数 、时长
	 */
	public final static String COURSE_MY_TOTAL = HOST
			+ "/" + SERVICENAME + "/api/qjclassroomrecord/timeLength";
	
	

	/**
	 * 指定项目查询
	 */
	public final static String PROJECT_LOOK = HOST + "/" + SERVICENAME + "/api/qjproject/get";
	/**
	 * 项目查询List
	 */
	public final static String PROJECT_LIST = HOST + "/" + SERVICENAME + "/api/qjproject/list";
	
	/**
	 * 根据项目id获取用户列表
	 */
	public final static String PROJECT_STAFF_LIST = HOST + "/" + SERVICENAME + "/api/qjproject/list/staff";
	
	/**
	 * 根据项目id获取商品列表
	 */
	public final static String PROJECT_GOOD_LIST = HOST + "/" + SERVICENAME + "/api/qjprojectgoods/list";
	
	
	/**
	 * 根据项目id获取用户对应的工具列表
	 */
	public final static String PROJECT_TOOL_STAFF_LIST = HOST + "/" + SERVICENAME + "/api/qjstafftool/page";
	
	
	/**
	 * 
	 * 新增员工考勤
	 */
	public final static String SIGN_TO = HOST
			+ "/" + SERVICENAME + "/api/qjattendancerecord/clockin";
	/**
	 * 
	 * 查询考勤
	 */
	public final static String SIGN_CURRENT = HOST
			+ "/" + SERVICENAME + "/api/qjattendancerecord/get/day/record";
	/**
	 * 考勤上下班时间
	 */
	public final static String SIGN_STATUS = HOST
			+ "/" + SERVICENAME + "/api/qjattendancerecord/get/time";
	
	/**
	 * 
	 * 考勤规则List	
	 */
	public final static String SIGN_RULE = HOST
			+ "/" + SERVICENAME + "/api/qjattendance/getlist";
	


	
	/**
	 * 考勤日常统计(考勤汇总)
	 */
	public final static String ATTENDANCE_TOTAL = HOST 
			+ "/" + SERVICENAME + "/api/qjattendancerecord/get/staff/count";

	
	/**
	 * 公告查询
	 */
	public final static String NOTICE_LOOK = HOST + "/" + SERVICENAME + "/api/qjnotice/get";
	/**
	 * 公告查询List
	 */
	public final static String NOTICE_LIST = HOST + "/" + SERVICENAME + "/api/qjnotice/list";
	
	/**
	 * 质检：录入内容
	 */
	public final static String COMMEND_TO = HOST
			+ "/" + SERVICENAME + "/api/qjtemplaterecord/add";
	/**
	 * 质检：是否已质检
	 */
	public final static String COMMEND_IS_OR_NOT = HOST
			+ "/" + SERVICENAME + "/api/qjtemplaterecord/get/isscore";
	
	
	/**
	 * 质检：某个保洁员当前月的质检情况
	 */
	public final static String COMMEND_STAFF_LIST= HOST 
			+ "/" + SERVICENAME + "/api/qjtemplaterecord/get/staff";

	/**
	 * 质检：直接质检
	 */
	public final static String COMMEND_DIRECT_LIST = HOST
			+ "/" + SERVICENAME + "/api/qjtemplaterecord/get/new/isscore";

	/**
	 * 质检：质检记录
	 */
	public final static String COMMEND_LIST= HOST 
			+ "/" + SERVICENAME + "/api/qjtemplaterecord/getList";
	/**
	 * 质检记录：详情
	 */
	public final static String COMMEND_LOOK= HOST 
			+ "/" + SERVICENAME + "/api/qjtemplaterecord/getdetails";

	
	

	/**
	 * 质检模板：查询
	 */
	public final static String COMMEND_CONTENT_LOOK = HOST
			+ "/" + SERVICENAME + "/api/qjtemplate/list";

	
	/**
	 * 工具：实物分类List
	 */
	public final static String TOOL_TYPE_LIST = HOST
			+ "/qj-api/QjGoodsType/qjgoodstype/list";
	/**
	 * 工具：已有实物List
	 */
	public final static String TOOL_LIST_ALL = HOST
			+ "/" + SERVICENAME + "/api/qjgoods/page";
	/**
	 * 工具：项目实物List
	 */
	public final static String TOOL_LIST_PROJECT = HOST
			+ "/" + SERVICENAME + "/api/qjprojectgoods/page";
	/**
	 * 工具：提交申请或报损
	 */
	public final static String TOOL_APPLY_OR_LOSS = HOST
			+ "/" + SERVICENAME + "/api/qjordershop/add";
	/**
	 * 工具：审核 同意拒绝
	 */
	public final static String TOOL_APPLY_CHECK = HOST
			+ "/" + SERVICENAME + "/api/qjordershop/audit";
	/**
	 * 工具：入库 确认领取
	 */
	public final static String TOOL_APPLY_CONFIRM = HOST
			+ "/" + SERVICENAME + "/api/qjordershop/confirm";
	/**
	 * 工具：申请详情
	 */
	public final static String TOOL_APPLY_DETAIL = HOST
			+ "/" + SERVICENAME + "/api/qjordershop/get/details";
	/**
	 * 工具：申请List
	 */
	public final static String TOOL_APPLY_LIST = HOST
			+ "/" + SERVICENAME + "/api/qjordershop/pagelist";
	

	/**
	 * 一对一添加
	 */
	public final static String STAFF_ADD = HOST + "/" + SERVICENAME + "/api/qjstandby";
	/**
	 * 一对一List
	 */
	public final static String STAFF_LIST = HOST + "/" + SERVICENAME + "/api/qjstandby/get/page";
	/**
	 * 一对一城市List
	 */
	public final static String STAFF_CITY_LIST = HOST + "/" + SERVICENAME + "/api/qjstandby/get/city";

	/**
	 * 一对一员工信息（根据id查询用户信息）
	 */
	public final static String STAFF_INFO_USER = HOST + "/" + SERVICENAME+"/api/userinfo/";
	/**
	 * 一对一员工信息
	 */
	public final static String STAFF_INFO_BY_ID = HOST + "/" + SERVICENAME+"/api/qjstandby/";

	/**
	 * 问题反馈添加
	 */
	public final static String QUESTION_ADD = HOST + "/" + SERVICENAME + "/api/qjfeedback/add";

	/**
	 * 问题反馈List
	 */
	public final static String QUESTION_LIST = HOST + "/" + SERVICENAME + "/api/qjfeedback/page";
	/**
	 * 问题反馈 物业回复
	 */
	public final static String QUESTION_RESPONSE = HOST + "/" + SERVICENAME + "/api/qjfeedback/response";
	/**
	 * 问题反馈 员工解决
	 */
	public final static String QUESTION_SOLVE = HOST + "/" + SERVICENAME + "/api/qjfeedback/solve";
	/**
	 * 问题反馈 获取详情
	 */
	public final static String QUESTION_LOOK = HOST + "/" + SERVICENAME + "/api/qjfeedback/";
	
	/**
	 * 物业录入培训 new
	 */
	public final static String TRAINING_ADD = HOST + "/" + SERVICENAME + "/api/qjtraining/addplan";
	/**
	 * 物业录入培训
	 */
	public final static String TRAINING_SOLVE = HOST + "/" + SERVICENAME + "/api/qjtraining";
	/**
	 * 培训 List
	 */
	public final static String TRAINING_LIST = HOST + "/" + SERVICENAME + "/api/qjtraining/page";
	/**
	 * 我未学习的培训计划 List
	 */
	public final static String TRAINING_LIST_UN_LOOK = HOST + "/" + SERVICENAME + "/api/qjtraininglook/user/list";
	/**
	 * 培训 详情
	 */
	public final static String TRAINING_LOOK = HOST + "/" + SERVICENAME + "/api/qjtraining/";


	/**
	 * 消息list
	 */
	public final static String MESSAGE_LIST = HOST + "/" + SERVICENAME + "/api/qjmessage/page";
	/**
	 * 消息详情
	 */
	public final static String MESSAGE_LOOK = HOST + "/" + SERVICENAME + "/api/qjmessage/";
	/**
	 * 消息是否未读
	 */
	public final static String MESSAGE_UN_READ = HOST + "/" + SERVICENAME + "/api/qjmessage/isread";
	
	/**
	 * 日志添加
	 */
	public final static String LOG_ADD = HOST + "/" + SERVICENAME + "/api/qjclassleadlog/add/log";
	/**
	 * 日志详情（能获取物业、训导日志）
	 */
	public final static String LOG_DETAIL = HOST + "/" + SERVICENAME + "/api/qjclassleadlog/dayDraft";

	/**
	 * 日志详情（获取项目的所有物业日志）
	 */
	public final static String LOG_DETAIL_PROJECT = HOST + "/" + SERVICENAME + "/api/qjclassleadlog/select/user/log";
	/**
	 * 日志录入（是否） 物业
	 */
	public final static String LOG_IS_OR_NOT = HOST + "/" + SERVICENAME + "/api/qjclassleadlog/isSubmit";

	/**
	 * 物业日志总数
	 */
	public final static String LOG_TOTAL = HOST + "/" + SERVICENAME + "/api/qjclassleadlog/log/count";
	

	/**
	 * 日志录入（是否） 训导
	 */
	public final static String LOG_IS_OR_NOT_DIRECTOR = HOST + "/" + SERVICENAME + "/api/qjdirectorlog/isSubmit";

	/**
	 * 日志详情 训导
	 */
	public final static String LOG_DETAIL_DIRECTOR = HOST + "/" + SERVICENAME + "/api/qjdirectorlog/dayDraft";
	
	/**
	 * 日志添加 训导
	 */
	public final static String LOG_ADD_DIRECTOR = HOST + "/" + SERVICENAME + "/api/qjdirectorlog";

	/**
	 * 监考：月度日志监考总数
	 */
	public final static String LOG_TOTAL_MONITOR_LIST = HOST + "/" + SERVICENAME + "/api/qjdirectorlog/log/class/count";

	/**
	 * 训导日志总数
	 */
	public final static String LOG_TOTAL_DIRECTOR = HOST + "/" + SERVICENAME + "/api/qjdirectorlog/log/count";
	
	/**
	 * 指定项目信息查询
	 */
	public final static String PROJECT_DIRECTOR = HOST + "/" + SERVICENAME + "/api/qjproject/get/head";
	
	/**
	 * 云设置参数获取
	 */
	public final static String APPPARAM = HOST + "/" + SERVICENAME + "/api/qjproject/get/params";
	/**
	 * 云设置文本参数获取
	 */
	public final static String APPPARAM_TEXT = HOST + "/" + SERVICENAME + "/api/textConfig/detail";
	/**
	 * 版本更新
	 */
	public final static String VERSIONINFO = HOST + "/" + SERVICENAME + "/qjAppVersion/qjappversion/page";
}
