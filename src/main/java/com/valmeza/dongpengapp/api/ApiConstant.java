/*
 * Holds the request addresses the app calls, as string constants built when the class is
 * initialized. Three base addresses are each picked from a debug/release pair by
 * BuildConfig.DEBUG_MODE. Every endpoint is one of those bases plus a fixed path, so that one flag
 * moves the whole set between the two servers. The endpoints are grouped by path: saleLeads,
 * order, prepay, user, report and the show module.
 */
package com.valmeza.dongpengapp.api;

import com.valmeza.dongpengapp.BuildConfig;

/**
 * Every member is static, so the class is read without creating an instance.
 */
public class ApiConstant {
    /**
     * Debug and release differ only in host and keep the same /mall-web context path, so the paths
     * appended below must not repeat /mall-web.
     */
    public final static String DEBUG_URL = "https://sit.shop.example/mall-web";
    public final static String RELEASE_URL = "https://www.shop.example/mall-web";
    /**
     * These two bases end at the host with no context path, so endpoints built on them carry their
     * full path in the literal, as the /dongpengcommercewebservices/v2 ones below do.
     */
    public final static String DEBUG_HYBRIS_URL = "https://sit.shop.example";
    /**
     * No base here ends with a slash, and every appended path starts with one, because they are
     * joined by plain concatenation with no separator check.
     */
    public final static String RELEASE_HYBRIS_URL = "https://www.shop.example";
    //展示模块debug服务器
    public final static String DP_SHOW_DEBUG_URL = "https://sit.shop.example/dpws-web";
    //展示模块微服务release服务器
    public final static String DP_SHOW_RELEASE_URL = "https://www.shop.example/dpws-web";
    //按构建模式选择服务器
    public static final String BASE_URL = BuildConfig.DEBUG_MODE ? DEBUG_URL : RELEASE_URL;

    /**
     * Chosen the same way as BASE_URL, by the same flag, so all three bases always switch together
     * and stay fixed once the class is initialized.
     */
    public static final String BASE_HYBRIS_URL = BuildConfig.DEBUG_MODE ? DEBUG_HYBRIS_URL : RELEASE_HYBRIS_URL;
    public static final String DP_SHOW_BASE_URL = BuildConfig.DEBUG_MODE ? DP_SHOW_DEBUG_URL : DP_SHOW_RELEASE_URL;
    //登陆
    public final static String LOGIN = "";

    //获取access_token
    public final static String HYBRIS_ACCESS_TOKEN = BASE_HYBRIS_URL+"/authorizationserver/oauth/token";

    /**
     * Not final, unlike its neighbours, so an assignment anywhere changes the value for every
     * later reader in the process; it is 10 until then.
     */
    public static int PAGE_SIZE = 10;

    //忘记密码修改
    public final static String FORGECT_PASSWORD = BASE_URL + "/user/updatePassword";


    //首页视频
    public static final String INDEX_VIDEO = BASE_URL + "/video/getHomePageVideo";
    //首页图片
    public static final String CARD_INDEX = BASE_URL + "/picture/getPictures";
    //描述首页图片标题
    public static final String CARD_TITLE = BASE_URL + "/picture/getHomePictures";
    public static final String INDEX_PAGE = BASE_URL + "/firstPage/getFirstPage";

    /**
     * The getOnePage paths return one page per call; these three use the acceptor-side paths and
     * the three after them the distributor-side ones.
     */
    public static final String CLUE_TODO_CLERK_LIST = BASE_URL + "/saleLeads/getOnePage4Accept";
    public static final String CLUE_DOING_CLERK_LIST = BASE_URL + "/saleLeads/getOnePage4Acceptor2Followup";
    /**
     * Closed lists for clerk and agency use differently shaped paths (getOnePage4AcceptorClosed
     * versus getOnePageClosedSaleLeads), so they cannot be built from a shared prefix.
     */
    public static final String CLUE_DONE_CLERK_LIST = BASE_URL + "/saleLeads/getOnePage4AcceptorClosed";
    public static final String CLUE_TODO_AGENCY_LIST = BASE_URL + "/saleLeads/getOnePage4Distribute";
    public static final String CLUE_DOING_AGENCY_LIST = BASE_URL + "/saleLeads/getOnePage4Followup";
    public static final String CLUE_DONE_AGENCY_LIST = BASE_URL + "/saleLeads/getOnePageClosedSaleLeads";


    /**
     * Batch actions use their own paths, separate from the single-item accept and distribute
     * endpoints further down.
     */
    public static final String CLUE_ACCEPT_BATCH = BASE_URL + "/saleLeads/acceptBatch";
    public static final String CLUE_REJECT_BATCH = BASE_URL + "/saleLeads/rejectBatch";
    public static final String CLUE_DISTRIBUTE_BATCH = BASE_URL + "/saleLeads/distributeBatch";

    /**
     * EDIT_CLUE, CLUE_EDIT and CLUE_FINISH_ORDER all resolve to /saleLeads/edit. They are separate
     * fields, so changing the path of one leaves the others on the old one.
     */
    public static final String EDIT_CLUE = BASE_URL + "/saleLeads/edit";
    /**
     * Same address as CLUE_DETAIL on the next line; the same rule about separate fields applies.
     */
    public static final String CLUE_GET_CLUE_DETAIL = BASE_URL + "/saleLeads/getSaleLeads";
    public static final String CLUE_DETAIL = BASE_URL + "/saleLeads/getSaleLeads";
    public static final String CLUE_EDIT = BASE_URL + "/saleLeads/edit";
    public static final String CLUE_DIANPU_DAIJIESHU = BASE_URL + "/saleLeads/get2AcceptCount";
    /**
     * Same path as CLUE_DISTRIBUTE_COUNT below, /saleLeads/get2DistributeCount.
     */
    public static final String CLUE_AGENCY_DAIJIESHU = BASE_URL + "/saleLeads/get2DistributeCount";
    public static final String CLUE_AGENCY_DISPATCH = BASE_URL + "/saleLeads/distribute";
    /**
     * Single-item counterparts of CLUE_DISTRIBUTE_BATCH and CLUE_ACCEPT_BATCH, at
     * /saleLeads/distribute and /saleLeads/accept.
     */
    public static final String CLUE_CLERK_ACCEPT = BASE_URL + "/saleLeads/accept";
    public static final String CLUE_FINISH_ORDER = BASE_URL + "/saleLeads/edit";
    public static final String CLUE_SEARCH = BASE_URL+"/saleLeads/getOnePageSuccessOrders";
    public static final String CLUE_SEARCH_TOTAL = BASE_URL+"/saleLeads/getSuccessOrdersTtlAmount";
    /**
     * Lives under /store rather than /saleLeads, though grouped with the lead endpoints.
     */
    public static final String CLUE_DISTRIBUTE_STORES = BASE_URL + "/store/listDistributorStores";
    /**
     * A store-side count, distinct from the get2DistributeCount path on the next line.
     */
    public static final String CLUE_STORES_COUNT = BASE_URL + "/saleLeads/get2StoreCount";
    public static final String CLUE_DISTRIBUTE_COUNT = BASE_URL + "/saleLeads/get2DistributeCount";


    public static final String ORDER_ACCEPTOR_LIST = BASE_URL + "/orderMock/getOnePage4AcceptorId";
    public static final String ORDER_STORE_LIST = BASE_URL + "/order/getOnePage4StoreId";
    public static final String ORDER_AGENCY_LIST = BASE_URL + "/order/getOnePage4Distribute";

    /**
     * ORDER_ACCEPTOR_COUNT and ORDER_STORE_COUNT resolve to the same /order/get2StoreCount
     * address.
     */
    public static final String ORDER_ACCEPTOR_COUNT = BASE_URL + "/order/get2StoreCount";
    public static final String ORDER_STORE_COUNT =  BASE_URL + "/order/get2StoreCount";
    /**
     * Detail and return-detail are read from BASE_URL, while the return request itself is sent to
     * BASE_HYBRIS_URL below.
     */
    public static final String ORDER_AGENCY_COUNT = BASE_URL + "/order/get2DistributeCount";
    public static final String ORDER_DETAIL = BASE_URL + "/order/getOrderDetails";
    public static final String ORDER_RETURN_DETAIL = BASE_URL + "/order/getReturnRequestDetails";

    public static final String ORDER_REJECT_BATCH = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/valmeza/app/reject";
    public static final String ORDER_ACCEPT_BATCH = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/valmeza/app/receive";
    /**
     * ORDER_RETURN_REQUEST and ORDER_STATUS use the /dongpeng/app segment, while the other actions
     * here use /valmeza/app. The segment is written into each literal, not shared.
     */
    public static final String ORDER_RETURN_REQUEST = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/dongpeng/app/returnRequest";
    public static final String ORDER_CANCEL = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/valmeza/app/cancelled";
    /**
     * Same address as PREPAY_EDIT further down.
     */
    public static final String ORDER_STATUS = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/dongpeng/app/editStatus";
    public static final String ORDER_SHIPPED = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/valmeza/app/shipped";

    /**
     * Same address as PREPAY_AGENCY_ACCEPT; both resolve to .../valmeza/app/distribute.
     */
    public static final String ORDER_DISTRIBUTE_BATCH = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/valmeza/app/distribute";
    /**
     * Back on BASE_URL: reject reasons are read from /mall-web, while the reject itself
     * (ORDER_REJECT_BATCH) goes to the other base.
     */
    public static final String ORDER_REJECT_REASON = BASE_URL + "/statusDefinition/refuseInfo";

    /**
     * Prepay lists mirror the order lists: one page per call for store, acceptor and agency, all
     * on BASE_URL.
     */
    public static final String PREPAY_STORE_LIST = BASE_URL + "/prepay/getOnePage4StoreId";
    public static final String PREPAY_ACCEPTOR_LIST = BASE_URL + "/prepay/getOnePage4AcceptorId";
    public static final String PREPAY_AGENCY_LIST = BASE_URL + "/prepay/getOnePage4Distribute";

    public static final String PREPAY_AGENCY_ACCEPT = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/valmeza/app/distribute";

    /**
     * Unlike the order counts, each prepay count has its own path, including a separate acceptor
     * count.
     */
    public static final String PREPAY_ACCEPTOR_COUNT = BASE_URL + "/prepay/get2AcceptorCount";
    public static final String PREPAY_STORE_COUNT =  BASE_URL + "/prepay/get2StoreCount";
    public static final String PREPAY_AGENCY_COUNT = BASE_URL + "/prepay/get2DistributeCount";
    /**
     * Write-off goes to BASE_HYBRIS_URL, while the code lookup on the next line and PREPAY_CHECK
     * stay on BASE_URL.
     */
    public static final String PREPAY_WRITEOFF = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/dongpeng/app/writeOff";
    public static final String PREPAY_CODE = BASE_URL + "/prepay/get4priDepositCode";

    /**
     * /user/updatePasswd here differs from /user/updatePassword in FORGECT_PASSWORD above, so the
     * two constants reach different endpoints.
     */
    public static final String USER_LOGIN= BASE_URL + "/user/login";
    public static final String USER_CHANGEPASSWORD= BASE_URL + "/user/updatePasswd";
    public static final String PREPAY_DETAIL = BASE_URL + "/prepay/get4ConsignmentId";
    /**
     * Same address as ORDER_STATUS; a prepay edit and an order status change resolve to one URL.
     */
    public static final String PREPAY_EDIT = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/dongpeng/app/editStatus";

    public static final String PREPAY_CHECK = BASE_URL + "/prepay/get4Search";


    /**
     * Upload goes to the /mall-web server. The show module has a separate GET_OSS_TOKEN endpoint
     * on DP_SHOW_BASE_URL.
     */
    public static final String IMAGE_UPLOAD = BASE_URL+"/file/imageUpload";

    /********************************************************************************************
     *
     * 经理模块
     */
    //统计总页面
    public static final String ORDER_DISTRIBUT_COUNT = BASE_URL +"/report/orderDistributCount";
    /**
     * Manager summary figures, each under /report on BASE_URL and each a separate request.
     */
    public static final String ORDER_AGENCY_ACCEPT_COUNT = BASE_URL +"/report/orderAgencyAcceptCount";
    public static final String ORDER_STORE_ACCEPT_COUNT = BASE_URL +"/report/orderStoreAcceptCount";
    public static final String PREPAY_DISTRIBUT_COUNT = BASE_URL +"/report/prePayDistributCount";
    public static final String PREPAY_AGENCY_ACCEPT_COUNT = BASE_URL +"/report/prePayAgencyAcceptCount";
    public static final String PREPAY_STORE_ACCEPT_COUNT = BASE_URL +"/report/prePayStoreAcceptCount";
    /**
     * The write-off count has no agency or store split, unlike the paired counts above it.
     */
    public static final String PREPAY_WRITEOF_COUNT = BASE_URL +"/report/prePayWriteOffCount";


    //报表跳转页面
    public static final String STATISTICS_CLUE = BASE_URL + "/report/saleLeadsReportForm";
    /**
     * Report pages stay on BASE_URL, while the filter endpoint below them sits on BASE_HYBRIS_URL.
     */
    public static final String STATISTICS_ORDER = BASE_URL + "/report/orderReportForm";
    public static final String STATISTICS_PREPAY = BASE_URL + "/report/prepayReportForm";

    //报表跳转页面筛选条件
    public static final String STATISTICS_SCREEN = BASE_HYBRIS_URL+"/dongpengcommercewebservices/v2/dongpeng/app/searchAppGroup";

    //（线索）趋势
    //转化总数
    public static final String CLUE_TREND_CONVERSION_NUMBER = BASE_URL +"/reportDetail/saleConversionCountHistory";
    //转化率
    public static final String CLUE_TREND_CONVERSION_RATE = BASE_URL +"/reportDetail/saleConversionRateHistory";
    //平均转化时间
    public static final String CLUE_TREND_AVERAGE_CONVERSION_TIME = BASE_URL +"/reportDetail/saleConversionAVGTimeHistory";
    //平均转化价值
    public static final String CLUE_TREND_AVERAGE_CONVERSION_VALUE = BASE_URL +"/reportDetail/saleConversionAVGHistory";

    //（订单）趋势
    //派送数
    public static final String ORDER_TREND_SENT_NUMBER = BASE_URL +"/reportDetail/orderDistributeHistory";
    //接单数
    public static final String ORDER_TREND_TOOK_NUMBER = BASE_URL +"/reportDetail/orderAcceptHistory";
    //平均派送价值
    public static final String ORDER_TREND_AVERAGE_SENT_VALUE = BASE_URL +"/reportDetail/orderDistributeAVGHistory";
    //平均接单价值
    public static final String ORDER_TREND_AVERAGE_TOOK_VALUE = BASE_URL +"/reportDetail/orderAcceptAVGHistory";
    //接单率
    public static final String ORDER_TREND_TOOK_RATE = BASE_URL +"/reportDetail/orderAcceptRateHistory";
    //平均配送时间
    public static final String ORDER_TREND_AVERAGE_DELIVERY_TIME = BASE_URL +"/reportDetail/orderDeliverAVGTimeHistory";

    //（预付卡）趋势
    //派送金额
    public static final String PREPAY_TREND_SENT_NUMBER = BASE_URL +"/reportDetail/prepayDistributeHistory";
    //核销数量
    public static final String PREPAY_TREND_WRITE_OFF_NUMBER = BASE_URL +"/reportDetail/prepayWriteOffCountHistory";
    //平均核销价值
    public static final String PREPAY_TREND_AVERAGE_WRITE_OFF_VALUE = BASE_URL +"/reportDetail/prepayWriteOffAVGHistory";
    //核销率
    public static final String PREPAY_TREND_WRITE_OFF_RATE = BASE_URL +"/reportDetail/prepayWriteOffRateHistory";
    //平均核销时间
    public static final String PREPAY_TREND_AVERAGE_WRITE_OFF_TIME = BASE_URL +"/reportDetail/prepayWriteOffAVGTimeHistory";

    //（线索）销售排名
    //转化率
    public static final String CLUE_RANK_CONVERSION_RATE = BASE_URL +"/reportDetail/saleConversionRateSort";
    //转化时间
    public static final String CLUE_RANK_AVERAGE_CONVERSION_TIME = BASE_URL +"/reportDetail/saleConversionAVGTimeSort";
    //转化价值
    public static final String CLUE_RANK_AVERAGE_CONVERSION_VALUE = BASE_URL +"/reportDetail/saleConversionAVGSort";

    //（订单）配送排名
    //派送数
    public static final String ORDER_RANK_SENT_NUMBER = BASE_URL +"/reportDetail/orderDistributedSort";
    //平均派送价值
    public static final String ORDER_RANK_AVERAGE_SENT_VALUE = BASE_URL +"/reportDetail/orderDistributeAVGSort";
    //平均接单价值
    public static final String ORDER_RANK_AVERAGE_TOOK_VALUE = BASE_URL +"/reportDetail/orderAcceptAVGSort";
    //接单率
    public static final String ORDER_RANK_TOOK_RATE = BASE_URL +"/reportDetail/orderAcceptRateSort";
    //平均配送时间
    public static final String ORDER_RANK_AVERAGE_DELIVERY_TIME = BASE_URL +"/reportDetail/orderDeliverAVGTimeSort";

    //（预付卡）核销排名
    //平均核销价值
    public static final String PREPAY_RANK_AVERAGE_WRITE_OFF_VALUE = BASE_URL +"/reportDetail/prepayWriteOffAVGSort";
    //核销率
    public static final String PREPAY_RANK_WRITE_OFF_RATE = BASE_URL +"/reportDetail/prepayWriteOffRateSort";
    //平均核销时间
    public static final String PREPAY_RANK_AVERAGE_WRITE_OFF_TIME = BASE_URL +"/reportDetail/prepayWriteOffAVGTimeSort";

    //区域
    //（分销）派送省份
    public static final String ORDER_PROVINCE_REGION = BASE_URL +"/reportDetail/orderDistributeProvinceRegion";
    // （分销）派送城市区县
    public static final String ORDER_CTY_REGION = BASE_URL +"/reportDetail/orderDistributeCityRegion";
    //（门店）接单省份
    public static final String ORDER_ACCEPT_PROVINCE_REGION = BASE_URL +"/reportDetail/orderAcceptProvinceRegion";
    //（门店）接单城市区县
    public static final String ORDER_ACCEPT_CTY_REGION = BASE_URL +"/reportDetail/orderAcceptCityRegion";
    //（经销商）派送省份
    public static final String PREPAY_PROVINCE_REGION = BASE_URL +"/reportDetail/prePayProvinceRegion";
    //（经销商）派送城市区县
    public static final String PREPAY_CTY_REGION = BASE_URL +"/reportDetail/prePayCityRegion";
    //（导购）跟进省份
    public static final String CLUE_PROVINCE_REGION = BASE_URL +"/reportDetail/saleProvinceRegion";
    //（导购）跟进城市区县
    public static final String CLUE_CTY_REGION = BASE_URL +"/reportDetail/saleCityRegion";

    //派送区域销售top5
    public static final String DISTRIBUTE_CATEGORY_TOP5 = BASE_URL +"/reportDetail/distributeCategoryTop5";
    //接单区域销售top5
    public static final String ACCEPT_CATEGORY_TOP5 = BASE_URL +"/reportDetail/acceptCategoryTop5";


    /********************************************************************************************
     *
     * 展示模块
     */

    //---------------------------------------------------------------------------------------------
    //获取背景图
    public static final String DP_SHOW_PICTURE = DP_SHOW_BASE_URL + "/showInfo/showPicture";//获取背景图

    // 获取作品评论详情
    public static final String DP_SHOW_COMMENT_DETAIL = DP_SHOW_BASE_URL + "/showInfo/getCommentsDetailOfShow";

    // 发表评论
    public static final String DP_SHOW_COMMENT = DP_SHOW_BASE_URL + "/comments/comments";

    // 删除评论
    public static final String DP_SHOW_DELETE_COMMENT = DP_SHOW_BASE_URL + "/comments/delComments";

    // 提交需求信息
    public static final String DP_REQUEST_PICTURE = DP_SHOW_BASE_URL + "/requestInfo/requestInfo";//提交需求

    // 获取商品信息-搜索
    public static final String DP_PRODUCT_INFO = DP_SHOW_BASE_URL + "/productRedis/getProductInfo";

    // 获取场景、风格
    public static final String DP_SCENE_AND_STYLE = DP_SHOW_BASE_URL + "/productRedis/getSceneAndStyle";

    // 供应商首页

    public static final String DP_INDEX = DP_SHOW_BASE_URL + "/firstPage/getFirstPageOfShow";
    // 需求方首页

    public static final String DP_SEEK_INDEX = DP_SHOW_BASE_URL + "/firstPage/getFirstPageOfRequest";

    // 获取oss授权
    public static final String GET_OSS_TOKEN = DP_SHOW_BASE_URL + "/oss/getToken";

    // 获取资源统计
    public static final String GET_RES_COUNT = DP_SHOW_BASE_URL + "/myResource/getMyResoucesCount";

    // 获取我的数据-投放作品
    public static final String GET_MY_PUT = DP_SHOW_BASE_URL + "/myResource/myShowInfo";

    // 获取我的需求
    public static final String GET_MY_REQUEST_LIST = DP_SHOW_BASE_URL + "/myResource/getMyRequestList";

    // 获取我的需求详情
    public static final String GET_MY_REQUEST_LIST_DETAIL = DP_SHOW_BASE_URL + "/myResource/getMyRequestDetail";


    // 获取我的数据-收藏商品
    public static final String GET_MY_COLLECTIONS = DP_SHOW_BASE_URL + "/myResource/getMyCollections";

    // 批量收藏和取消收藏
    public static final String COLLECT_MORE_PIC = DP_SHOW_BASE_URL + "/likesAndCollects/collectMorePictures";
    /**
     * Per their paths, this cancels collects by user id, while DELETE_COLLECT below cancels by
     * show info id.
     */
    public static final String CANCLE_MORE_PIC = DP_SHOW_BASE_URL + "/likesAndCollects/cancelCollectsByUserId";


    // 获取一级商品目录
    public static final String PRODUCT_LIST = DP_SHOW_BASE_URL + "/productDirectory/getProductDirectory";

    // 获取排行
    public static final String GET_COLLECT_TOP= DP_SHOW_BASE_URL + "/ranking/getCollectTopPictureCount";
    /**
     * Per their paths, collect and share rankings count pictures, and like and show rankings count
     * users.
     */
    public static final String GET_LIKE_TOP = DP_SHOW_BASE_URL + "/ranking/getLikesTopUserCount";
    public static final String GET_SHARE_TOP = DP_SHOW_BASE_URL + "/ranking/getSharesTopPictureCount";
    public static final String GET_SHOW_TOP = DP_SHOW_BASE_URL + "/ranking/getShowTopUserCount";

    // 收藏作品（多个）
    public static final String SHOW_INDEX_COLLECT = DP_SHOW_BASE_URL + "/likesAndCollects/collectShowInfo";
    // 点赞作品
    public static final String ADD_LIKE = DP_SHOW_BASE_URL + "/likesAndCollects/like";
    // 取消点赞
    public static final String DELETE_LIKE = DP_SHOW_BASE_URL + "/likesAndCollects/cancelLike";
    // 收藏产品
    public static final String ADD_COLLECT = DP_SHOW_BASE_URL + "/likesAndCollects/collectShowInfo";
    // 删除收藏产品（多个）
    public static final String DELETE_COLLECT = DP_SHOW_BASE_URL + "/likesAndCollects/cancelCollectsByShowInfoId";


    // 获取所有需求信息
    public static final String ALL_SEEK = DP_SHOW_BASE_URL + "/requestInfo/getRequestInfoDetails";

    // 分享
    public static final String DP_SHOW_SHARE = DP_SHOW_BASE_URL +"/likesAndCollects/sharePicture";
}
