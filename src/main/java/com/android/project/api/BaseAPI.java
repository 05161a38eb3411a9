/*
 * Holds the HTTP endpoint addresses of the camera service. Two root URLs are read from the
 * camera.api.base system property, and a mutable baseUrl starts on the release root. Most path
 * strings are built by joining a group prefix such as camerauser to a suffix. The static setters
 * only change which root baseUrl points to, and every derived camera path holds no host, so
 * switching roots leaves the paths unchanged. Absolute config, search and web-page URLs sit beside
 * them, and web() can rewrite any absolute URL onto the camera.web.base property.
 */
package com.android.project.api;

/*****************************************************************************
 *                    http接口规范
 ****************************************************************************/
public class BaseAPI {
    /**
     * System.getProperty returns the second argument only when camera.api.base is unset. The
     * property is read once, at class initialisation, so setting it afterwards does not change
     * this value.
     */
    public static String baseUrl_debug = System.getProperty("camera.api.base", "https://test.camera-service.example/cameraapi"); //外测
    /**
     * Reads the same property as baseUrl_debug, so when camera.api.base is given, for example B,
     * both roots become B and switching between debug and release no longer changes baseUrl.
     */
    public static String baseUrl_release = System.getProperty("camera.api.base", "https://api.camera-service.example/cameraapi");//生产
    /**
     * 版本检测接口
     */
    public static final String getVersion = "https://static.app-config.example/cameraconfig/newversion.txt";
    /**
     * 天气配置
     */
    public static final String weatherCode = "https://static.app-config.example/cameraconfig/weather.json";

    /**
     * 地址标签配置
     */
    public static final String addresslabel = "https://static.app-config.example/cameraconfig/addresslabel.json";


    /**
     * baseUrl_release is declared above this line, so it is already set when this initialiser
     * runs. A reference to it from an earlier declaration would be an illegal forward reference.
     * The field is not final because the setters below reassign it.
     */
    public static String baseUrl = BaseAPI.baseUrl_release;

    /**
     * Has the same effect as setBaseUrl: both point baseUrl back at the release root.
     */
    public static void setReleaseUrl() {
        baseUrl = BaseAPI.baseUrl_release;
    }

    /**
     * The setters may be called in any order and repeated; whichever is called last decides the
     * root.
     */
    public static void setDebugUrl() {
        baseUrl = BaseAPI.baseUrl_debug;
    }

    /**
     * Assigns the release root again, with no check of any flag or property.
     */
    public static void setBaseUrl() {
        baseUrl = BaseAPI.baseUrl_release;
    }

    /**
     * The group prefixes are mutable statics. Each derived constant below copies its prefix once,
     * during class initialisation, so reassigning a prefix later does not alter those constants.
     */
    public static String camerauser = "/camera/user";

    public static String cameraapple = "/camera/apple";
    public static String camerawechat = "/camera/wechat";
    public static String camerateam = "/camera/team";
    public static String camerateamMessage = "/camera/teamMessage";
    public static String camerateamComment = "/camera/comment";
    public static String camerawork = "/camera/work";
    public static String cameraforward = "/camera/forward";
    public static String cameraimage = "/camera/image";
    public static String cameraconfig = "/camera/config";
    public static String camerawatermark = "/camera/watermark";
    public static String cameradaily = "/camera/daily";
    public static String cameraactivity = "/camera/activity";
    public static String cameraadverts = "/camera/adverts";
    public static String cameraproject = "/camera/project";
    public static String cameranotice = "/camera/notice";// 团队推送
    public static String cameraaddress = "/camera/address"; //地址库图片上报接口
    public static String cameramessage = "/camera/message";
    public static String camerasuper = "/camera/super";
    public static String camerainvite = "/camera/invite";
    public static String camerarole = "/camera/role";
    public static String cameragaode = "/camera/gaode";
    public static String cameraapplet = "/camera/applet";
    /*位置搜索接口*/
    public static final String dd_placearound_url = "https://lbs.xiaojukeji.com/api/v2/place/around";
    /**
     * These are absolute URLs on an external location-search host and do not depend on baseUrl.
     * The host alone is repeated in ddMapLocationUrl.
     */
    public static final String dd_aroundrecommend_url = "https://lbs.xiaojukeji.com/api/v2/aroundrecommend";
    public static final String dd_placetext_url = "https://lbs.xiaojukeji.com/api/v2/place/text";
    //用户协议 隐私政策 等web页面
    public static final String user_agreement_url = "https://static.app-config.example/cameraconfig/userAgreement_workbee.html";
    public static final String privacy_policy_url = "https://static.app-config.example/cameraconfig/privacyPolicy_workbee.html";
    public static final String vip_policy_url = "https://static.app-config.example/cameraconfig/vip_workbee.html";
    public static final String configHost = "static.app-config.example";
    public static final String ddMapLocationUrl = "lbs.xiaojukeji.com";
    /*
        添加logo 头像特殊 获取imageUrl
     */
    public static String cameraImage_url = "/camera/image_url";

    /**
     * Because the prefixes are not final, these concatenations are not compile-time constants.
     * They are evaluated in declaration order at class initialisation: camerauser "/camera/user"
     * plus "/portrait" gives "/camera/user/portrait".
     */
    public static final String portrait = camerauser + "/portrait"; // 更新头像
    public static final String nickname = camerauser + "/nickname"; // 更新昵称
    public static final String clicklogin = camerauser + "/clicklogin";
    public static final String login = camerauser + "/login"; // 自动登录
    public static final String userInfo = camerauser + "/grade/userInfo"; // 获取用户信息
    public static final String verification = camerauser + "/verification";// 验证码验证
    public static final String replaceMobile = camerauser + "/replaceMobile";// 修改手机号
    /**
     * Joined to the cameraapple prefix, which gives /camera/apple/bindMobile rather than a path
     * under /camera/user.
     */
    public static final String bindMobile = cameraapple + "/bindMobile";// 绑定手机号
    public static final String smscode = camerauser + "/smscode"; // 获取验证码
    public static final String signout = camerauser + "/signout"; // 注销账户
    public static final String cancel = camerauser + "/cancel"; // 取消注销账户
    public static final String getTime = camerauser + "/getTime"; // 获取注销时间
    public static final String isSave = camerauser + "/isSave"; // 检测团队数据是否安全
    public static final String wxlogin = camerawechat + "/login";
    /**
     * The versioned path sits under the same prefix as wxlogin: /camera/wechat/v2/login beside
     * /camera/wechat/login.
     */
    public static final String wxlogin_v2 = camerawechat + "/v2/login"; // 微信登录

    public static final String bindWechat = camerawechat + "/bindWechat"; // 绑定微信
    public static final String teamList = camerateam + "/teamList";
    public static final String teamLogo = camerateam + "/logo";
    public static final String teamApplets = camerateam + "/applets";
    public static final String teamInfos = camerateam + "/teamInfos";
    /**
     * The v3 forms insert a segment after the prefix: camerateam + "/v3/teamInfos" gives
     * /camera/team/v3/teamInfos, distinct from /camera/team/teamInfos above.
     */
    public static final String teamInfos_v3 = camerateam + "/v3/teamInfos";
    public static final String isSync = camerateam + "/isSync";
    public static final String isSync_v3 = camerateam + "/v3/isSync";
    public static final String isReceive_v3 = camerateam + "/v3/isReceive";
    public static final String users = camerateam + "/users";
    public static final String publicteam = camerateam + "/public";
    public static final String admin = camerateam + "/admin";
    public static final String cancelAdmin = camerateam + "/cancelAdmin";
    public static final String quit = camerateam + "/quit";
    public static final String create = camerateam + "/grade/create";
    public static final String getOneTeam = camerateam + "/getOneTeam";
    public static final String inviteJoin = camerateam + "/v2/inviteJoin";
    public static final String joinOne = camerateam + "/v2/joinOne";
    public static final String createLabel_v3 = camerateam + "/v3/createLabel";// 创建标签
    public static final String updateLabel_v3 = camerateam + "/v3/updateLabel";// 更改标签
    public static final String deleteLabel_v3 = camerateam + "/v3/deleteLabel";// 删除标签

    /**
     * Built on cameraimage, which gives /camera/image/label/grade/createLabel, while the three
     * member paths below use the /camera/team/label prefix.
     */
    public static final String label_createLabel = cameraimage + "/label/grade/createLabel"; // 创建标签
    public static final String label_oneLabelUsers = camerateam + "/label/oneLabelUsers";// 获取一个标签的关联用户
    public static final String label_addUsers = camerateam + "/label/addUsers"; // 标签添加成员
    public static final String label_removeUsers = camerateam + "/label/removeUsers"; // 标签移除成员

    public static final String updateName = camerateam + "/updateName";
    public static final String modifyName = camerateam + "/v2/modifyName";
    public static final String deleteOne = camerateam + "/deleteOne";
    public static final String allLabels = camerateam + "/v3/allLabels";

    public static final String transfer = camerateam + "/transfer";
    public static final String applyList = camerateam + "/applyList";
    public static final String examineApply = camerateam + "/examineApply";
    public static final String isExamine = camerateam + "/isExamine";
    /**
     * Must stay above teamUploadChange, which reads it by simple name during initialisation;
     * moving it below would not compile. The result is /camera/team/upload/change.
     */
    public static String teamUpload = "/camera/team/upload";
    public static final String teamUploadChange = teamUpload + "/change";

    public static final String unReadNum = cameramessage + "/unReadNum"; // 未读消息
    public static final String allNotify = cameramessage + "/all";
    public static final String sync = cameraimage + "/v2/sync";
    public static final String imageUpload = cameraimage + "/v2/upload";
    public static final String teamSigns = cameraimage + "/teamSigns";
    public static final String monthSigns = cameraimage + "/monthSigns";
    public static final String teamImages = cameraimage + "/teamImages";
    public static final String teamImages_v2 = cameraimage + "/v2/grade/teamImages";
    public static final String teamImageDetail = cameraimage + "/detail";
    public static final String deleteImg = cameraimage + "/delete";
    public static final String userImages = cameraimage + "/grade/userImages";
    public static final String other = cameraimage + "/grade/other";
    public static final String labelImages = cameraimage + "/v2/labelImages";
    public static final String dateImages = cameraimage + "/label/grade/dateImages"; // 标签页按天获取
    public static final String labelBigTeamImages = cameraimage + "/label/images"; // 获取标签数据(多团队)
    /**
     * The label-image queries differ only by segment: /camera/image/v2/labelImages,
     * /camera/image/label/grade/dateImages, /camera/image/label/images and
     * /camera/image/v2/labelImagesPage.
     */
    public static final String labelImagesPage = cameraimage + "/v2/labelImagesPage"; // 分页获取标签信息接口

    public static final String oneDays = camerawork + "/oneDays";
    public static final String teamStatistics = camerawork + "/teamStatistics";
    public static final String myWork = camerawork + "/myWork";

    public static final String industry = cameraconfig + "/industry"; // 获取行业列表
    /**
     * This is a path on the service root. getVersion, by contrast, is an absolute config URL that
     * stays fixed whatever baseUrl holds.
     */
    public static final String version = cameraconfig + "/version"; // 获取版本号、更新方式、更新信息

    public static final String add_watermark = camerawatermark + "/grade/add";
    public static final String update_watermark = camerawatermark + "/update";
    public static final String delete_watermark = camerawatermark + "/delete";
    public static final String template_watermark = camerawatermark + "/template";
    public static final String teamMarks = camerawatermark + "/teamMarks";
    public static final String allMarks = camerawatermark + "/allMarks";
    public static final String brand = camerawatermark + "/v2/brand"; // 冠名水印
    public static final String share = camerawatermark + "/share";
    public static final String info = camerawatermark + "/info";
    public static final String upload = camerawatermark + "/upload";
    public static final String enterprise = camerawatermark + "/v2/enterprise"; // 企业版 --- Logo

    public static final String dailyImages = cameradaily + "/images";
    public static final String dailyGenerate = cameradaily + "/generate";
    /**
     * Uses the camerawatermark prefix although it is listed among the daily paths, so it resolves
     * to /camera/watermark/configureWatermark.
     */
    public static final String configureWatermark = camerawatermark + "/configureWatermark";

    public static final String addOne = cameraforward + "/addOne";
    public static final String forwardList = cameraforward + "/list";
    public static final String forwardopen = cameraforward + "/open";
    public static final String forwardclose = cameraforward + "/close";
    public static final String forwardDelete = cameraforward + "/delete";
    public static final String forwardRole = cameraforward + "/role";

    public static final String activityInfo = cameraactivity + "/info";
    public static final String activityJoinInfo = cameraactivity + "/joinInfo";
    public static final String activityinvolve = cameraactivity + "/involve";
    public static final String activitypastList = cameraactivity + "/pastList";
    public static final String activityrewardInfo = cameraactivity + "/rewardInfo";
    public static final String createActivity = cameraactivity + "/createActivity";
    //工程项目
    public static final String cameraEngineer = cameraproject + "/v2/create";
    /**
     * Project paths all carry a /v2 segment: /camera/project/v2/joinOne here, distinct from the
     * team path /camera/team/v2/joinOne held in joinOne.
     */
    public static final String joinOne_v2 = cameraproject + "/v2/joinOne";
    public static final String inviteJoin_v2 = cameraproject + "/v2/inviteJoin";
    public static final String labels = cameraproject + "/v2/labels";
    public static final String createLabel = cameraproject + "/v2/createLabel";
    public static final String updateLabel = cameraproject + "/v2/updateLabel";
    public static final String deleteLabel = cameraproject + "/v2/deleteLabel";
    public static final String SonLabels = cameraproject + "/v2/SonLabels";
    public static final String teamInfos_v2 = cameraproject + "/v2/teamInfos";
    /**
     * isSync_v2 sits under the project prefix, while isSync and isSync_v3 sit under the team
     * prefix, so the three versions give three different paths.
     */
    public static final String isSync_v2 = cameraproject + "/v2/isSync";


    /**
     * The announcement constants map to the cameranotice prefix, for example /camera/notice/list.
     */
    public static final String announcementlist = cameranotice + "/list";
    public static final String announcementadd = cameranotice + "/add";
    public static final String announcementdelete = cameranotice + "/delete";

    /**
     * Message paths use /camera/teamMessage. The Comment paths below use camerateamComment, whose
     * value is /camera/comment, which is not under /camera/team.
     */
    public static final String MessageUnRead = camerateamMessage + "/unRead";
    public static final String MessageAll = camerateamMessage + "/all";
    public static final String MessageDeleteAll = camerateamMessage + "/deleteAll";
    public static final String CommentLike = camerateamComment + "/like";
    public static final String CommentComment = camerateamComment + "/comment";
    public static final String CommentDeleteOne = camerateamComment + "/deleteOne";
    //地址库图片上报接口
    public static final String addressReporting = cameraaddress + "/reporting";
    /**
     * addressReporting and addressDelete share /camera/address and differ only in the final
     * segment.
     */
    public static final String addressDelete = cameraaddress + "/delete";
    //获取地址库标签接口
    public static final String addressLabel = cameraaddress + "/label";

    //超级反馈请求
    public static final String superStatus = camerasuper + "/status";
    //点赞
    public static final String superPraise = camerasuper + "/praise";
    //领取
    public static final String superReceive = camerasuper + "/receive";
    //奖励
    public static final String superReward = camerasuper + "/reward";

    //邀请有礼-任务列表
    public static final String invitetasks = camerainvite + "/tasks";
    //邀请有礼-邀请人列表
    public static final String inviteoneList = camerainvite + "/oneList";

    /**
     * The advert and search paths are each built from a prefix that is used only once in the shown
     * code: /camera/adverts/openScreen and /camera/gaode/search.
     */
    public static final String advertOpenScreen = cameraadverts + "/openScreen";
    public static final String gaodeSearch = cameragaode + "/search";

    //角色
    public static final String access = camerarole + "/access";
    //上传水印Logo
    public static final String imageUrlUpload = cameraImage_url + "/upload";
    //获取用户已上传的logo
    public static final String imageUrlGet = cameraImage_url + "/get";
    //删除水印Logo
    public static final String imageUrlDelete = cameraImage_url + "/delete";


    //微信支付
    //获取支付商品
    public static final String product = camerawechat + "/product";
    //获取单品支付商品
    public static final String product_v2 = camerawechat + "/productV2";
    //微信下单
    public static final String order = camerawechat + "/order";
    //微信支付结果的查询
    public static final String weiXinPayResult = camerawechat + "/result";

    /**
     * A web service's full URL. Where the setting camera.web.base is given (the stand-in on this
     * machine), it takes the place of the scheme: https://HOST/PATH becomes BASE/HOST/PATH.
     */
    public static String web(String url) {
        // Read on every call, unlike camera.api.base, so the property can be set or cleared at run
        // time. When it is unset the result is null and the url is returned unchanged.
        String base = System.getProperty("camera.web.base");
        // indexOf finds the first "://" and adding 3 skips past it. For base B and weatherCode the
        // result is B/static.app-config.example/cameraconfig/weather.json. The url must contain
        // "://"; without it indexOf gives -1 and the cut starts at index 2.
        return base == null ? url : base + "/" + url.substring(url.indexOf("://") + 3);
    }
}
