/*
 * Builds the app's requests as static calls. Most start from newParams with an api number and a
 * version, and add withSession where the call needs it. For GET the inputs go into the query; for
 * POST and file uploads they go into a separate body. The answer type is handed to sendGet,
 * sendPost or sendFiles: a null type leaves the answer as text, and a Type parameter lets the
 * caller pick a generic type. uploadPhotos chains several uploads into one PhotoUploadCallback,
 * and the two address calls skip sendGet and sign their own parameters through dropNullsAndSign.
 */
package com.caldenex.askxywy.request;

import android.content.Context;

import com.caldenex.askxywy.community.activity.PhotoSelectListener;
import com.caldenex.askxywy.community.activity.PhotoUploadCallback;
import com.caldenex.askxywy.community.model.CircleDetailResultModel;
import com.caldenex.askxywy.community.model.CircleTabModel;
import com.caldenex.askxywy.community.model.SquareModel;
import com.caldenex.askxywy.community.model.TopicListResultModel;
import com.caldenex.askxywy.domain.reward.model.AskDetailModel;
import com.caldenex.askxywy.model.entity.AddUserResultEntity;
import com.caldenex.askxywy.model.entity.AdvertisementResultEntity;
import com.caldenex.askxywy.model.entity.AskQuestionEntity;
import com.caldenex.askxywy.model.entity.BookingCommitEntity;
import com.caldenex.askxywy.model.entity.BookingDetailEntity;
import com.caldenex.askxywy.model.entity.BookingDetailPlusGetEntity;
import com.caldenex.askxywy.model.entity.BookingEntity;
import com.caldenex.askxywy.model.entity.BookingReferralResultEntity;
import com.caldenex.askxywy.model.entity.ChangeDoctorList1705Entity;
import com.caldenex.askxywy.model.entity.CreateOrderEntity;
import com.caldenex.askxywy.model.entity.DoctorSearchResultEntity;
import com.caldenex.askxywy.model.entity.FamilyDocListEntity;
import com.caldenex.askxywy.model.entity.FamilyDoctorCardEntity;
import com.caldenex.askxywy.model.entity.FastBookingListEntity;
import com.caldenex.askxywy.model.entity.FastDetailsEntity;
import com.caldenex.askxywy.model.entity.GetMsg1722Entity;
import com.caldenex.askxywy.model.entity.HomeV1Entity;
import com.caldenex.askxywy.model.entity.HospitalBean;
import com.caldenex.askxywy.model.entity.HospitalListEntity;
import com.caldenex.askxywy.model.entity.HospitalResultDetail;
import com.caldenex.askxywy.model.entity.HotProblemResultEntity;
import com.caldenex.askxywy.model.entity.IllnessResultDetail;
import com.caldenex.askxywy.model.entity.MedicineClassesFirstLevel1417Entity;
import com.caldenex.askxywy.model.entity.MedicineClassesSecondLevel1418;
import com.caldenex.askxywy.model.entity.MedicineHot1800Entity;
import com.caldenex.askxywy.model.entity.MedicineInfoEntity;
import com.caldenex.askxywy.model.entity.MedicineListByIllness1798;
import com.caldenex.askxywy.model.entity.MedicineListByType1797Entity;
import com.caldenex.askxywy.model.entity.MedicineSearch1795Entity;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.MyCollectionEntity;
import com.caldenex.askxywy.model.entity.MyPridList;
import com.caldenex.askxywy.model.entity.MyQuestionListEntity;
import com.caldenex.askxywy.model.entity.NewsCateEntity;
import com.caldenex.askxywy.model.entity.NewsLiveEntity;
import com.caldenex.askxywy.model.entity.OnlineConsultationResultModel;
import com.caldenex.askxywy.model.entity.OrderDetail1720Entity;
import com.caldenex.askxywy.model.entity.OrderDocList1821;
import com.caldenex.askxywy.model.entity.OrderPhoneDocListEntity;
import com.caldenex.askxywy.model.entity.PayReqResultModel;
import com.caldenex.askxywy.model.entity.PhoneDocListEntity;
import com.caldenex.askxywy.model.entity.PhoneDoctorCardEntity;
import com.caldenex.askxywy.model.entity.PhoneDoctorEvaluateEntity;
import com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity;
import com.caldenex.askxywy.model.entity.PrimaryWords1802;
import com.caldenex.askxywy.model.entity.PromotionsEntity;
import com.caldenex.askxywy.model.entity.QATitleTab;
import com.caldenex.askxywy.model.entity.Ques1716Entity;
import com.caldenex.askxywy.model.entity.QAListBean;
import com.caldenex.askxywy.model.entity.QueryDetailResultEntity;
import com.caldenex.askxywy.model.entity.QuesDetail1707Entity;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.model.entity.QuestionDetailForPayEntity;
import com.caldenex.askxywy.model.entity.QuestionReward1754Entity;
import com.caldenex.askxywy.model.entity.RecommendOrderDoctorEntity;
import com.caldenex.askxywy.model.entity.RecommendPhoneDoctorEntity;
import com.caldenex.askxywy.model.entity.RewardPayMoneyEntity;
import com.caldenex.askxywy.model.entity.SearchResult;
import com.caldenex.askxywy.model.entity.ToplineNews1678Entity;
import com.caldenex.askxywy.model.entity.UploadImg1248Entity;
import com.caldenex.askxywy.model.entity.UserAddressInfoEntity;
import com.caldenex.askxywy.model.entity.VaccineBean;
import com.caldenex.askxywy.model.entity.VaccineDetailBean;
import com.caldenex.askxywy.model.entity.VideoListEntity;
import com.caldenex.askxywy.model.entity.YaoCate1799Entity;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's requests. Each call signs its parameters, sends them to the API host chosen by
 * ApiEndpoints and hands the answer to the callback as BaseData whose data is of the type the
 * caller reads (raw JSON text where the caller parses it itself). tag is the key that
 * cancelRequest takes.
 */
public class XywyApiRequests extends ApiEndpoints {

    /**
     * cancelRequest, cancelRequests and logResult all make the same cancel(tag) call, so any of
     * them drops the requests that were sent with this tag object.
     */
    public static void cancelRequest(Object tag) {
        cancel(tag);
    }

    public static void cancelRequests(Object tag) {
        cancel(tag);
    }

    /**
     * Called when a screen goes away: its requests of this tag are dropped.
     */
    public static void logResult(Object tag) {
        cancel(tag);
    }

    // ---- patients ----

    public static void getMinePatientList(ResponseCallback callback, Object tag) {
        // The patient calls share the zhuanjia/patient paths: 1741 lists, 1742 adds, 1743 edits
        // and 1744 deletes. The version picks the field set of add and edit.
        ApiParams params = withSession(newParams("1741", "1.0"));
        sendGet(wwsBaseUrl, "zhuanjia/patient/list?", params, callback, MinePatientListEntity.class, tag);
    }

    /**
     * Version 1.0 of the add sends only phone, name and identity in the POST body, with identity
     * under the key idcard, and parses the answer as AddUserResultEntity.
     */
    public static void addPatient(String phone, String name, String identity, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1742", "1.0"));
        ApiParams body = new ApiParams().with("phone", phone).with("name", name).with("idcard", identity);
        sendPost(wwsBaseUrl, "zhuanjia/patient/add?", params, body, callback, AddUserResultEntity.class, tag);
    }

    /**
     * Uses the same body as addPatient plus id, posted to the edit path under 1743; identity again
     * travels as idcard.
     */
    public static void editPatient(String patientId, String phone, String name, String identity, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1743", "1.0"));
        ApiParams body = new ApiParams().with("id", patientId).with("phone", phone).with("name", name).with("idcard", identity);
        sendPost(wwsBaseUrl, "zhuanjia/patient/edit?", params, body, callback, AddUserResultEntity.class, tag);
    }

    /**
     * Only the id goes in the body, and the answer type is null, so the answer reaches the
     * callback as text.
     */
    public static void deletePatient(String patientId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1744", "1.0"));
        ApiParams body = new ApiParams().with("id", patientId);
        sendPost(wwsBaseUrl, "zhuanjia/patient/delete?", params, body, callback, null, tag);
    }

    /**
     * Version 1.1 of the add replaces idcard with birthday and sex; unlike version 1.0, its answer
     * is left as text rather than parsed into AddUserResultEntity.
     */
    public static void addPatientWithBirth(String phone, String name, String birthday, String sex, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1742", "1.1"));
        ApiParams body = new ApiParams().with("phone", phone).with("name", name).with("birthday", birthday).with("sex", sex);
        sendPost(wwsBaseUrl, "zhuanjia/patient/add?", params, body, callback, null, tag);
    }

    /**
     * Version 1.2 of the add carries the fields of 1.0 and 1.1 together, plus province and city.
     * All seven arguments are Strings in the order phone, name, identity, province, city,
     * birthday, sex, so a swapped pair still compiles.
     */
    public static void addPatientDetailed(String phone, String name, String identity, String province, String city,
                                          String birthday, String sex, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1742", "1.2"));
        ApiParams body = new ApiParams().with("phone", phone).with("name", name).with("idcard", identity)
                .with("province", province).with("city", city).with("birthday", birthday).with("sex", sex);
        sendPost(wwsBaseUrl, "zhuanjia/patient/add?", params, body, callback, null, tag);
    }

    /**
     * Version 1.2 of the edit sends the same seven fields as addPatientDetailed plus the id of the
     * patient to change.
     */
    public static void editPatientDetails(String patientId, String phone, String name, String identity, String province,
                                          String city, String birthday, String sex, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1743", "1.2"));
        ApiParams body = new ApiParams().with("id", patientId).with("phone", phone).with("name", name)
                .with("idcard", identity).with("province", province).with("city", city)
                .with("birthday", birthday).with("sex", sex);
        sendPost(wwsBaseUrl, "zhuanjia/patient/edit?", params, body, callback, null, tag);
    }

    // ---- the user ----

    public static void getMyProducts(ResponseCallback callback, Object tag) {
        // This is a sessioned GET with no fields of its own; the answer is parsed into MyPridList.
        ApiParams params = withSession(newParams("1745", "1.0"));
        sendGet(wwsBaseUrl, "xywyapp/userCenter/index?", params, callback, MyPridList.class, tag);
    }

    /**
     * The entity class is written with its full name here; like getMyProducts, the GET carries
     * nothing beyond newParams and withSession.
     */
    public static void signIn(ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1746", "1.0"));
        sendGet(wwsBaseUrl, "user/userSign/index?", params, callback,
                com.caldenex.askxywy.model.entity.UserSignInEntity.class, tag);
    }

    /**
     * withSession is applied twice, once to the query and once to a fresh body, so the session
     * fields travel in both parts of this POST. No tag is passed, so there is no key to cancel it
     * by.
     */
    public static void deleteUser(ResponseCallback callback) {
        ApiParams params = withSession(newParams("1747", "1.0"));
        sendPost(wwsBaseUrl, "user/userCancel/index?", params, withSession(new ApiParams()), callback, null, null);
    }

    /**
     * This call is not sessioned: userid and username go in the query instead. The answer is
     * parsed only as BaseData, so the callback sees just what BaseData holds.
     */
    public static void getUserCheckMsg(String userId, String userName, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1748", "1.0").with("userid", userId).with("username", userName);
        sendGet(wwsBaseUrl, "user/userCheckMsg/index?", params, callback, BaseData.class, tag);
    }

    /**
     * Calls RequestBuilder.buildGetRequest directly so the cache flag can be passed on. Because
     * sendGet is skipped, dropNullsAndSign does the signing here, before the request is built.
     */
    public static void getAddressList(ResponseCallback callback, boolean cache) {
        ApiParams params = withSession(newParams("1749", "1.0"));
        dropNullsAndSign(params);
        RequestBuilder.buildGetRequest(wwsBaseUrl, "user/address/list?", params, callback, UserAddressInfoEntity.class, null, cache);
    }

    /**
     * stepData is sent unchanged in the body under data, and the answer is left as text.
     */
    public static void submitStepCount(String stepData, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1750", "1.0"));
        ApiParams body = new ApiParams().with("data", stepData);
        sendPost(wwsBaseUrl, "user/userStepnum/record?", params, body, callback, null, tag);
    }

    // ---- questions ----

    public static void getQuesOrders(String doctorId, String price, ResponseCallback callback, Object tag) {
        // The doctor id and price go in the query of this GET; createImOrder builds the same
        // request under version 1.1.
        ApiParams params = withSession(newParams("1715", "1.0")).with("did", doctorId).with("price", price);
        sendGet(wwsBaseUrl, "imask/quesOrders/index?", params, callback, QuesOrders1715Entity.class, tag);
    }

    /**
     * page and pageSize are already strings here. The caller passes the parse Type, which can be a
     * parameterized type that a plain Class cannot express.
     */
    public static void getQuesList(String page, String pageSize, ResponseCallback callback, Object tag, Type type) {
        ApiParams params = withSession(newParams("1708", "1.0")).with("page", page).with("pagesize", pageSize);
        sendGet(wwsBaseUrl, "imask/quesList/index?", params, callback, type, tag);
    }

    /**
     * Uses the same api number, version and path as QaRequest.getClubQuestionList, but filters by
     * lasttime instead of cate_id. Page 1 of 10 sends page=1 and pagesize=10; there is no session
     * and no tag.
     */
    public static void getQuesListByPage(ResponseCallback callback, int page, int pageSize, String lastTime) {
        ApiParams params = newParams("1709", "1.0").with("page", String.valueOf(page))
                .with("pagesize", String.valueOf(pageSize)).with("lasttime", lastTime);
        sendGet(wwsBaseUrl, "club/quesList/page?", params, callback, QAListBean.class, null);
    }

    /**
     * Reads one question by qid. getUserQuesDetailAsk, getPayQuestionDetail, getOrderDetail and
     * getMsgDetail send the same single qid field and differ only in api number, path and parse
     * type.
     */
    public static void getQuesDetail(String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1707", "1.0")).with("qid", questionId);
        sendGet(wwsBaseUrl, "imask/quesDetail/index?", params, callback, QuesDetail1707Entity.class, tag);
    }

    /**
     * Version 1.0 of 1711 goes to userQuesDetail/ask and parses AskQuestionEntity. Version 1.1, in
     * getUserQuesDetailTyped, goes to userQuesDetail/index with a caller-given Type.
     */
    public static void getUserQuesDetailAsk(String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1711", "1.0")).with("qid", questionId);
        sendGet(wwsBaseUrl, "club/userQuesDetail/ask?", params, callback, AskQuestionEntity.class, tag);
    }

    public static void getUserQuesDetailTyped(String questionId, ResponseCallback callback, Object tag, Type type) {
        ApiParams params = withSession(newParams("1711", "1.1")).with("qid", questionId);
        sendGet(wwsBaseUrl, "club/userQuesDetail/index?", params, callback, type, tag);
    }

    public static void getPayQuestionDetail(String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1719", "1.0")).with("qid", questionId);
        sendGet(wwsBaseUrl, "imask/payQuesDetail/index?", params, callback, QuestionDetailForPayEntity.class, tag);
    }

    public static void getOrderDetail(String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1720", "1.0")).with("qid", questionId);
        sendGet(wwsBaseUrl, "imask/orderDetail/index?", params, callback, OrderDetail1720Entity.class, tag);
    }

    public static void getMsgDetail(String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1722", "1.0")).with("qid", questionId);
        sendGet(wwsBaseUrl, "imask/getMsg/index?", params, callback, GetMsg1722Entity.class, tag);
    }

    /**
     * Three ids go in the query: the question as qid, the reply as rid and the doctor as did. The
     * answer is parsed into AskDetailModel.
     */
    public static void getMsgList(String questionId, String replyId, String doctorId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1723", "1.0")).with("qid", questionId).with("rid", replyId).with("did", doctorId);
        sendGet(wwsBaseUrl, "club/askDetail/index?", params, callback, AskDetailModel.class, tag);
    }

    /**
     * With a question id the user's own messages of that question (the answer is read as text);
     * the community screens send the user id, page and page size the same way.
     */
    public static void getSendMsgList(String id, String second, String third, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1724", "1.0")).with("id", id).with("page", second).with("pagesize", third);
        sendGet(wwsBaseUrl, "club/sendMsg/list?", params, callback, null, tag);
    }

    /**
     * The user id goes in as uid next to the session fields, and the int page is turned into a
     * string; no page size is sent.
     */
    public static void getMyQuestions(String userId, int page, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1725", "1.0")).with("uid", userId).with("page", String.valueOf(page));
        sendGet(wwsBaseUrl, "club/myQuestion/list?", params, callback, MyQuestionListEntity.class, tag);
    }

    /**
     * Sent to clubBaseUrl, not wwsBaseUrl, and without session. Paths on clubBaseUrl start with a
     * slash and /api/, unlike the wwsBaseUrl paths, so keep that form when adding a call to this
     * host.
     */
    public static void getHotQuestions(int page, int pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1726", "1.0").with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(clubBaseUrl, "/api/hotQuestion/list?", params, callback, HotProblemResultEntity.class, tag);
    }

    /**
     * Reads a public question detail on clubBaseUrl: no session, only qid, parsed as
     * QueryDetailResultEntity.
     */
    public static void getQueryDetail(String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1727", "1.0").with("qid", questionId);
        sendGet(clubBaseUrl, "/api/quesDetail/public?", params, callback, QueryDetailResultEntity.class, tag);
    }

    /**
     * Sent with no tag and no session; QaRequest.getChannelList reaches the channel list only
     * through this call.
     */
    public static void getDepartments(ResponseCallback callback) {
        ApiParams params = newParams("1728", "1.0");
        sendGet(wwsBaseUrl, "club/department/list?", params, callback, QATitleTab.class, null);
    }

    /**
     * The question text is posted as content, and the answer is parsed as
     * PreHandlerQuestionEntity.
     */
    public static void getPreAskInfo(String question, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1729", "1.0"));
        ApiParams body = new ApiParams().with("content", question);
        sendPost(wwsBaseUrl, "imask/preHandler/index?", params, body, callback, PreHandlerQuestionEntity.class, tag);
    }

    /**
     * images is a single String sent as pics, so several pictures have to be combined into that
     * one value by the caller. money is sent as given, with no check here.
     */
    public static void beforeAsk(String doctorId, String content, String images, String money, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1730", "1.0"));
        ApiParams body = new ApiParams().with("did", doctorId).with("content", content).with("pics", images).with("money", money);
        sendPost(wwsBaseUrl, "club/beforeAsk/index?", params, body, callback, null, tag);
    }

    /**
     * Posts the text and pictures against an existing order id, sent as orderid; the answer is
     * parsed as Ques1716Entity.
     */
    public static void submitQuestion(String orderId, String content, String images, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1731", "1.0"));
        ApiParams body = new ApiParams().with("orderid", orderId).with("content", content).with("pics", images);
        sendPost(wwsBaseUrl, "imask/submitQues/index?", params, body, callback, Ques1716Entity.class, tag);
    }

    /**
     * The nine arguments are posted under the keys p1 to p9 in argument order, so their meaning
     * rests on position alone. Swapping two arguments changes which key carries which value.
     */
    public static void submitAsk(String first, String second, String third, String fourth, String fifth, String sixth,
                                 String seventh, String eighth, String ninth, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1732", "1.0"));
        ApiParams body = new ApiParams().with("p1", first).with("p2", second).with("p3", third).with("p4", fourth)
                .with("p5", fifth).with("p6", sixth).with("p7", seventh).with("p8", eighth).with("p9", ninth);
        sendPost(wwsBaseUrl, "imask/submitAsk/index?", params, body, callback, null, tag);
    }

    /**
     * A multipart upload through sendFiles: the doctor id, content and price go in the form body,
     * and files maps each part name to a file. The answer is left as text.
     */
    public static void submitAskWithImage(String doctorId, String content, String price, Map<String, File> files,
                                          ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1733", "1.0"));
        ApiParams body = new ApiParams().with("did", doctorId).with("content", content).with("price", price);
        sendFiles(wwsBaseUrl, "imask/submitAsk/image?", params, body, files, callback, null, tag);
    }

    /**
     * Posts qid, content and img, and parses the answer as UploadImg1248Entity, the same type
     * uploadImages uses.
     */
    public static void addQuestion(String questionId, String content, String imageUrl, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1734", "1.0"));
        ApiParams body = new ApiParams().with("qid", questionId).with("content", content).with("img", imageUrl);
        sendPost(wwsBaseUrl, "imask/addQues/index?", params, body, callback, UploadImg1248Entity.class, tag);
    }

    /**
     * This three-argument follow-up posts to imask/followUp under 1735. The four-argument overload
     * below posts to club/followUp under 1736, so the number of String arguments decides which
     * service is called.
     */
    public static void submitFollowUp(String questionId, String content, String imageUrl, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1735", "1.0"));
        ApiParams body = new ApiParams().with("qid", questionId).with("content", content).with("img", imageUrl);
        sendPost(wwsBaseUrl, "imask/followUp/index?", params, body, callback, UploadImg1248Entity.class, tag);
    }

    /**
     * Here content comes first and questionId last, the reverse of the overload above; the answer
     * is parsed as AskQuestionEntity.
     */
    public static void submitFollowUp(String content, String replyId, String doctorId, String questionId,
                                      ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1736", "1.0"));
        ApiParams body = new ApiParams().with("content", content).with("rid", replyId).with("did", doctorId).with("qid", questionId);
        sendPost(wwsBaseUrl, "club/followUp/index?", params, body, callback, AskQuestionEntity.class, tag);
    }

    /**
     * The body is an empty ApiParams, so only the query fields and the files are sent; each map
     * entry becomes one file part.
     */
    public static void uploadImages(Map<String, File> files, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1248", "1.0"));
        sendFiles(wwsBaseUrl, "upload/image/index?", params, new ApiParams(), files, callback, UploadImg1248Entity.class, tag);
    }

    public static void changeDoctor(String questionId, String doctorId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1704", "1.0"));
        ApiParams body = new ApiParams().with("qid", questionId).with("did", doctorId);
        sendPost(wwsBaseUrl, "imask/changeDoctor/index?", params, body, callback, null, tag);
    }

    /**
     * A sessioned GET with only qid; changeDoctor above posts qid and did to the neighbouring
     * imask/changeDoctor path.
     */
    public static void getChangeDoctorList(String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1705", "1.0")).with("qid", questionId);
        sendGet(wwsBaseUrl, "imask/changeDoctor/list?", params, callback, ChangeDoctorList1705Entity.class, tag);
    }

    /**
     * complaint is posted under the key content, next to qid and did.
     */
    public static void reportQuestion(String questionId, String doctorId, String complaint, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1706", "1.0"));
        ApiParams body = new ApiParams().with("qid", questionId).with("did", doctorId).with("content", complaint);
        sendPost(wwsBaseUrl, "imask/complain/index?", params, body, callback, null, tag);
    }

    /**
     * The three star ratings are sent as strings under star, speed and communicate. None is
     * range-checked here, so the caller decides what values are allowed.
     */
    public static void evaluateQuestion(String questionId, String doctorId, String content, String summaryStar,
                                        String speedStar, String communicateStar, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1737", "1.0"));
        ApiParams body = new ApiParams().with("qid", questionId).with("did", doctorId).with("content", content)
                .with("star", summaryStar).with("speed", speedStar).with("communicate", communicateStar);
        sendPost(wwsBaseUrl, "imask/evaluate/index?", params, body, callback, null, tag);
    }

    /**
     * Posts to the familyDoctor path under 1738: rating goes as star, recordId as record_id and
     * questionId as qid.
     */
    public static void evaluateDoctor(String content, String rating, String doctorId, String recordId, String questionId,
                                      ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1738", "1.0"));
        ApiParams body = new ApiParams().with("content", content).with("star", rating).with("did", doctorId)
                .with("record_id", recordId).with("qid", questionId);
        sendPost(wwsBaseUrl, "familyDoctor/evaluate/add?", params, body, callback, null, tag);
    }

    /**
     * Posted to clubBaseUrl under /api/adopt; it is the only POST to that host in this class.
     * money is sent as given next to qid, rid and did.
     */
    public static void disMoney(String questionId, String replyId, String doctorId, String money, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1739", "1.0"));
        ApiParams body = new ApiParams().with("qid", questionId).with("rid", replyId).with("did", doctorId).with("money", money);
        sendPost(clubBaseUrl, "/api/adopt/index?", params, body, callback, null, tag);
    }

    /**
     * rewardQuestion and offerThanksMoney post the same three fields to the same path and parse
     * QuestionReward1754Entity. They differ only in version: 1.0 here, 1.1 there.
     */
    public static void rewardQuestion(String message, String amount, String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1754", "1.0"));
        ApiParams body = new ApiParams().with("content", message).with("money", amount).with("qid", questionId);
        sendPost(wwsBaseUrl, "imask/reward/index?", params, body, callback, QuestionReward1754Entity.class, tag);
    }

    public static void offerThanksMoney(String note, String money, String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1754", "1.1"));
        ApiParams body = new ApiParams().with("content", note).with("money", money).with("qid", questionId);
        sendPost(wwsBaseUrl, "imask/reward/index?", params, body, callback, QuestionReward1754Entity.class, tag);
    }

    /**
     * A sessioned GET with no fields of its own, parsed as RewardPayMoneyEntity.
     */
    public static void getRewardPayMoney(ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1755", "1.0"));
        sendGet(wwsBaseUrl, "club/reward/money?", params, callback, RewardPayMoneyEntity.class, tag);
    }

    // ---- orders and pay ----

    public static void createOrder(String type, ResponseCallback callback) {
        // The one-argument createOrder posts only type under version 1.0 and parses
        // CreateOrderEntity; there is no tag to cancel it by.
        ApiParams params = withSession(newParams("1712", "1.0"));
        ApiParams body = new ApiParams().with("type", type);
        sendPost(wwsBaseUrl, "pay/order/create?", params, body, callback, CreateOrderEntity.class, null);
    }

    /**
     * The doctor overload uses version 1.1, posts did and money, and parses the answer as
     * QuesOrders1715Entity, the same type getQuesOrders reads.
     */
    public static void createOrder(String doctorId, String amount, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1712", "1.1"));
        ApiParams body = new ApiParams().with("did", doctorId).with("money", amount);
        sendPost(wwsBaseUrl, "pay/order/create?", params, body, callback, QuesOrders1715Entity.class, tag);
    }

    /**
     * Uses the same path, query fields and parse type as getQuesOrders; the only difference in the
     * request is version 1.1.
     */
    public static void createImOrder(String doctorId, String price, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1715", "1.1")).with("did", doctorId).with("price", price);
        sendGet(wwsBaseUrl, "imask/quesOrders/index?", params, callback, QuesOrders1715Entity.class, tag);
    }

    /**
     * timestamp goes in the query, and with a null type the callback reads the answer as text.
     */
    public static void confirmOrderCallback(String timestamp, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1713", "1.0")).with("timestamp", timestamp);
        sendGet(wwsBaseUrl, "pay/order/confirm?", params, callback, null, tag);
    }

    /**
     * service and qid are posted, and the answer is parsed into PayReqResultModel.
     */
    public static void createWechatPay(String service, String questionId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1714", "1.0"));
        ApiParams body = new ApiParams().with("service", service).with("qid", questionId);
        sendPost(wwsBaseUrl, "pay/wechat/create?", params, body, callback, PayReqResultModel.class, tag);
    }

    // ---- doctors ----

    public static void getFamilyDocList(String department1, String department2, String area1, String area2, int page,
                                        String sort, String title, String status, String hospitalLevel, String type,
                                        ResponseCallback callback, Object tag) {
        // Ten filters go into an unsessioned query. The department and area pairs are sent as
        // subject1, subject2, area1 and area2, and hospitalLevel as hosp_level. page is the only
        // int and is turned into text, so page 3 sends page=3.
        ApiParams params = newParams("1761", "1.0").with("subject1", department1).with("subject2", department2)
                .with("area1", area1).with("area2", area2).with("page", String.valueOf(page)).with("sort", sort)
                .with("title", title).with("status", status).with("hosp_level", hospitalLevel).with("type", type);
        sendGet(wwsBaseUrl, "familyDoctor/doctor/list?", params, callback, FamilyDocListEntity.class, tag);
    }

    /**
     * The int doctorId is turned into text for doctor_id, so 125 is sent as doctor_id=125. The
     * card calls are sessioned, unlike the doctor list calls.
     */
    public static void getFamilyDoctorCard(int doctorId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1762", "1.0")).with("doctor_id", String.valueOf(doctorId));
        sendGet(wwsBaseUrl, "familyDoctor/doctor/card?", params, callback, FamilyDoctorCardEntity.class, tag);
    }

    public static void getPhoneDoctorCard(int doctorId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1766", "1.0")).with("doctor_id", String.valueOf(doctorId));
        sendGet(wwsBaseUrl, "phoneDoctor/doctor/card?", params, callback, PhoneDoctorCardEntity.class, tag);
    }

    /**
     * Evaluations are read without session; the doctor id, page and page size all go in as decimal
     * strings.
     */
    public static void getPhoneDoctorEvaluations(int doctorId, int page, int pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1767", "1.0").with("doctor_id", String.valueOf(doctorId))
                .with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "phoneDoctor/evaluate/list?", params, callback, PhoneDoctorEvaluateEntity.class, tag);
    }

    /**
     * cardType is sent as card_type, and hospital goes under its own name rather than as
     * hospital_id as in getPhoneDoctorsByFilter.
     */
    public static void getPhoneDoctorList(String department1, String department2, String hospital, String cardType, int page,
                                          ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1768", "1.0").with("subject1", department1).with("subject2", department2)
                .with("hospital", hospital).with("card_type", cardType).with("page", String.valueOf(page));
        sendGet(wwsBaseUrl, "phoneDoctor/doctor/list?", params, callback, OrderPhoneDocListEntity.class, tag);
    }

    /**
     * The argument order does not follow the key order: departmentId2 is first and departmentId1
     * fourth. departmentId1 becomes subject1 and departmentId2 becomes subject2, so callers must
     * pass them by position as declared.
     */
    public static void getPhoneDoctorsByFilter(String departmentId2, String hospitalId, String provinceId, String departmentId1, int page,
                                               String price, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1769", "1.0").with("subject1", departmentId1).with("subject2", departmentId2)
                .with("province", provinceId).with("hospital_id", hospitalId).with("page", String.valueOf(page))
                .with("price", price);
        sendGet(wwsBaseUrl, "phoneDoctor/doctor/filter?", params, callback, PhoneDocListEntity.class, tag);
    }

    /**
     * The doctor id is already a String and goes in as doctor_id without session;
     * getRecommendOrderDoctors does the same under 1820 on the zhuanjia path.
     */
    public static void getRecommendPhoneDoctors(String doctorId, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1770", "1.0").with("doctor_id", doctorId);
        sendGet(wwsBaseUrl, "phoneDoctor/doctor/recommend?", params, callback, RecommendPhoneDoctorEntity.class, tag);
    }

    public static void getRecommendOrderDoctors(String doctorId, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1820", "1.0").with("doctor_id", doctorId);
        sendGet(wwsBaseUrl, "zhuanjia/plusDoctor/recommend?", params, callback, RecommendOrderDoctorEntity.class, tag);
    }

    /**
     * The four leading filters are sent under the keys p1 to p4 in argument order, and the answer
     * is parsed as OrderDocList1821.
     */
    public static void getPlusDoctorList(String first, String second, String third, String fourth, int page,
                                         ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1821", "1.0").with("p1", first).with("p2", second).with("p3", third)
                .with("p4", fourth).with("page", String.valueOf(page));
        sendGet(wwsBaseUrl, "zhuanjia/plusDoctor/list?", params, callback, OrderDocList1821.class, tag);
    }

    /**
     * Version 1.1 of 1821 goes to plusDoctor/mini with named area, hospital and department keys,
     * and parses the same OrderDocList1821 as getPlusDoctorList.
     */
    public static void getXiaochengxuDoctors(String provinceId, String cityId, String hospitalId, String firstId, String secondId,
                                             int page, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1821", "1.1").with("province", provinceId).with("city", cityId)
                .with("hospital_id", hospitalId).with("subject1", firstId).with("subject2", secondId)
                .with("page", String.valueOf(page));
        sendGet(wwsBaseUrl, "zhuanjia/plusDoctor/mini?", params, callback, OrderDocList1821.class, tag);
    }

    /**
     * majorId goes as major, and the first and second department ids as subject1 and subject2.
     * SearchResult is also the parse type of getSearchResult.
     */
    public static void getDoctorsSearch(String provinceId, String cityId, String hospitalId, String majorId, String firstDepartId,
                                        String secondDepartId, int page, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1772", "1.0").with("province", provinceId).with("city", cityId)
                .with("hospital_id", hospitalId).with("major", majorId).with("subject1", firstDepartId)
                .with("subject2", secondDepartId).with("page", String.valueOf(page));
        sendGet(wwsBaseUrl, "zhuanjia/doctor/search?", params, callback, SearchResult.class, tag);
    }

    /**
     * jobsCode is sent as jobs, levelId as level_id and departmentId as depart_id, with the int
     * page turned into text.
     */
    public static void searchDoctors(String keyword, String departmentId, String levelId, String jobsCode, int page,
                                     ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1773", "1.0").with("keyword", keyword).with("depart_id", departmentId)
                .with("level_id", levelId).with("jobs", jobsCode).with("page", String.valueOf(page));
        sendGet(wwsBaseUrl, "zhuanjia/doctor/query?", params, callback, DoctorSearchResultEntity.class, tag);
    }

    public static void getHospitalList(String provinceId, String cityId, String type, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1774", "1.0").with("province", provinceId).with("city", cityId).with("type", type);
        sendGet(wwsBaseUrl, "zhuanjia/hospital/list?", params, callback, HospitalListEntity.class, tag);
    }

    /**
     * kindId and levelId are sent as kind and level, and region and area under their own names;
     * the answer is parsed as HospitalBean.
     */
    public static void getHospitalByArea(String region, String area, String kindId, String levelId, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1775", "1.0").with("region", region).with("area", area)
                .with("kind", kindId).with("level", levelId);
        sendGet(wwsBaseUrl, "zhuanjia/hospital/area?", params, callback, HospitalBean.class, tag);
    }

    public static void getHospitalDetail(String hospitalId, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1776", "1.0").with("id", hospitalId);
        sendGet(wwsBaseUrl, "zhuanjia/hospital/detail?", params, callback, HospitalResultDetail.class, tag);
    }

    public static void getOtherIllnessInfo(String illnessId, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1777", "1.0").with("id", illnessId);
        sendGet(wwsBaseUrl, "jib/illness/detail?", params, callback, IllnessResultDetail.class, tag);
    }

    public static void getOnlineConsultation(ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1778", "1.0");
        sendGet(wwsBaseUrl, "xywyapp/onlineConsult/index?", params, callback, OnlineConsultationResultModel.class, tag);
    }

    public static void getPromotions(Map<String, String> filters, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1779", "1.0");
        // A null map is skipped, so the request carries only what newParams put in. Otherwise
        // every filter entry is added to the query before sending.
        if (filters != null) {
            params.putAll(filters);
        }
        sendGet(wwsBaseUrl, "familyDoctor/promotion/list?", params, callback, PromotionsEntity.class, tag);
    }

    // ---- booking ----

    public static void getBookingDoctor(String doctorId, ResponseCallback callback, Object tag) {
        // Forwards to getBookingDoctorDetail with the same arguments.
        getBookingDoctorDetail(doctorId, callback, tag);
    }

    public static void getBookingDoctorDetail(String doctorId, ResponseCallback callback, Object tag) {
        // Sent without session: the doctor_id query under 1160 version 1.2 is parsed as
        // BookingEntity.
        ApiParams params = newParams("1160", "1.2").with("doctor_id", doctorId);
        sendGet(wwsBaseUrl, "zhuanjia/plus/doctor?", params, callback, BookingEntity.class, tag);
    }

    /**
     * query holds the signed fields (with version and api), body the booking form.
     */
    public static void submitPlusBooking(ApiParams query, ApiParams body, ResponseCallback callback, Object tag) {
        // Neither newParams nor withSession is applied here, so query must arrive complete. This
        // call only picks the commit path and BookingCommitEntity as the parse type.
        sendPost(wwsBaseUrl, "zhuanjia/plus/commit?", query, body, callback, BookingCommitEntity.class, tag);
    }

    public static void postBookingCommit(ApiParams query, ApiParams body, ResponseCallback callback, Object tag) {
        // postBookingCommit makes exactly the same call under another name.
        submitPlusBooking(query, body, callback, tag);
    }

    /**
     * As with submitPlusBooking, the caller supplies both parts in full; the answer is left as
     * text.
     */
    public static void submitVipVerify(ApiParams query, ApiParams body, ResponseCallback callback, Object tag) {
        sendPost(wwsBaseUrl, "zhuanjia/plus/vipVerify?", query, body, callback, null, tag);
    }

    public static void postVipVerify(ApiParams query, ApiParams body, ResponseCallback callback, Object tag) {
        submitVipVerify(query, body, callback, tag);
    }

    public static void getFastBookingList(int page, int pageSize, ResponseCallback callback, Object tag) {
        // A sessioned list with page and pageSize as strings; getUserPlusList builds the same
        // shape under 1162 on plus/userList.
        ApiParams params = withSession(newParams("1161", "1.0")).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "zhuanjia/fastPlus/list?", params, callback, FastBookingListEntity.class, tag);
    }

    public static void getUserPlusList(int page, int pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1162", "1.0")).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "zhuanjia/plus/userList?", params, callback, BookingReferralResultEntity.class, tag);
    }

    public static void getPlusDetail(String plusId, ResponseCallback callback, Object tag) {
        // Sends plus_id alone under version 1.0. getPlusDetailWithNplus adds nplus_id under 1.1,
        // on the same path and with the same parse type.
        ApiParams params = withSession(newParams("1163", "1.0")).with("plus_id", plusId);
        sendGet(wwsBaseUrl, "zhuanjia/plus/detail?", params, callback, BookingDetailEntity.class, tag);
    }

    public static void getPlusDetailWithNplus(String plusId, String nplusId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1163", "1.1")).with("plus_id", plusId).with("nplus_id", nplusId);
        sendGet(wwsBaseUrl, "zhuanjia/plus/detail?", params, callback, BookingDetailEntity.class, tag);
    }

    public static void getPlusDetailGet(String plusId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1164", "1.0")).with("plus_id", plusId);
        sendGet(wwsBaseUrl, "zhuanjia/plus/getplus?", params, callback, BookingDetailPlusGetEntity.class, tag);
    }

    public static void getFastDetails(String plusId, String nplusId, ResponseCallback callback, Object tag) {
        // Both ids go in the query of the fastPlus detail, as plus_id and nplus_id.
        ApiParams params = withSession(newParams("1166", "1.0")).with("plus_id", plusId).with("nplus_id", nplusId);
        sendGet(wwsBaseUrl, "zhuanjia/fastPlus/detail?", params, callback, FastDetailsEntity.class, tag);
    }

    public static void cancelPlusById(String plusId, ResponseCallback callback, Object tag) {
        // Posts plus_id to plus/cancel and parses the answer as BookingDetailPlusGetEntity.
        ApiParams params = withSession(newParams("1167", "1.0"));
        ApiParams body = new ApiParams().with("plus_id", plusId);
        sendPost(wwsBaseUrl, "zhuanjia/plus/cancel?", params, body, callback, BookingDetailPlusGetEntity.class, tag);
    }

    public static void requestBookingDetail(String plusId, String nplusId, ResponseCallback callback, Object tag) {
        // Version 1.1 of 1167 posts both plus_id and nplus_id to zhuanjia/fastPlus/cancel, next to
        // cancelPlusById's plus/cancel path, with the same parse type.
        ApiParams params = withSession(newParams("1167", "1.1"));
        ApiParams body = new ApiParams().with("plus_id", plusId).with("nplus_id", nplusId);
        sendPost(wwsBaseUrl, "zhuanjia/fastPlus/cancel?", params, body, callback, BookingDetailPlusGetEntity.class, tag);
    }

    // ---- medicine ----

    public static void getYaoCategories(String levelId, ResponseCallback callback, Object tag) {
        // levelId goes in as id. The medicine calls below are all unsessioned GETs on yao paths.
        ApiParams params = newParams("1799", "1.0").with("id", levelId);
        sendGet(wwsBaseUrl, "yao/category/index?", params, callback, YaoCate1799Entity.class, tag);
    }

    public static void getFirstLevelMedicineClasses(ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1417", "1.0");
        sendGet(wwsBaseUrl, "yao/classes/first?", params, callback, MedicineClassesFirstLevel1417Entity.class, tag);
    }

    public static void getSecondLevelMedicineClasses(String levelId, int page, int pageSize, ResponseCallback callback, Object tag) {
        // Sends levelId as id together with page and page size, all as strings.
        ApiParams params = newParams("1418", "1.0").with("id", levelId).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "yao/classes/second?", params, callback, MedicineClassesSecondLevel1418.class, tag);
    }

    public static void getMedicineListByType(String typeId, int page, int pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1797", "1.0").with("type_id", typeId).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "yao/list/type?", params, callback, MedicineListByType1797Entity.class, tag);
    }

    public static void getMedicineListByIllness(String illnessId, int page, int pageSize, ResponseCallback callback, Object tag) {
        // Version 1.1 of 1797 swaps type_id for jib_id and the path for yao/list/illness, and
        // parses MedicineListByIllness1798.
        ApiParams params = newParams("1797", "1.1").with("jib_id", illnessId).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "yao/list/illness?", params, callback, MedicineListByIllness1798.class, tag);
    }

    public static void searchMedicines(String keyword, int page, int pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1795", "1.0").with("keyword", keyword).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "yao/search/index?", params, callback, MedicineSearch1795Entity.class, tag);
    }

    /**
     * searchMedicineInfo takes page and pageSize before keyword, the reverse of searchMedicines,
     * although both send the same three keys.
     */
    public static void searchMedicineInfo(int page, int pageSize, String keyword, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1796", "1.0").with("keyword", keyword).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "yao/search/info?", params, callback, MedicineInfoEntity.class, tag);
    }

    public static void getHotMedicines(ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1800", "1.0");
        sendGet(wwsBaseUrl, "yao/hot/index?", params, callback, MedicineHot1800Entity.class, tag);
    }

    public static void getPrimaryWords(String text, ResponseCallback callback, Object tag) {
        // The typed text goes in as keyword.
        ApiParams params = newParams("1802", "1.0").with("keyword", text);
        sendGet(wwsBaseUrl, "yao/primaryWords/index?", params, callback, PrimaryWords1802.class, tag);
    }

    public static void addAddress(String address, ResponseCallback callback, boolean cache) {
        // Follows the same self-signing path as getAddressList, under version 1.1. The address
        // travels in the GET query; if it is null, dropNullsAndSign removes it before signing
        // rather than sending it.
        ApiParams params = withSession(newParams("1749", "1.1")).with("address", address);
        dropNullsAndSign(params);
        RequestBuilder.buildGetRequest(wwsBaseUrl, "user/address/add?", params, callback, null, null, cache);
    }

    public static void getVaccineList(String keyword, String type, ResponseCallback callback, Object tag) {
        // keyword and type go into the query; getVaccineDetail reads one vaccine by id.
        ApiParams params = newParams("1803", "1.0").with("keyword", keyword).with("type", type);
        sendGet(wwsBaseUrl, "tool/vaccine/list?", params, callback, VaccineBean.class, tag);
    }

    public static void getVaccineDetail(String vaccineId, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1804", "1.0").with("id", vaccineId);
        sendGet(wwsBaseUrl, "tool/vaccine/detail?", params, callback, VaccineDetailBean.class, tag);
    }

    // ---- home, news and search ----

    public static void getHomeV1(String lastId, boolean firstPage, int departId, int isExpert, int isReward, int isFamily,
                                 int isBanner, int isNews, int isLive, int isQuestion, ResponseCallback callback, Object tag) {
        // firstPage becomes "1" or "0", and the other ints are sent as decimal strings, so
        // isBanner 1 sends is_lunbo=1. lastId is the only text field.
        ApiParams params = withSession(newParams("1516", "1.0")).with("last_id", lastId)
                .with("first_page", firstPage ? "1" : "0").with("depart_id", String.valueOf(departId))
                .with("is_zhuanjia", String.valueOf(isExpert)).with("is_reward", String.valueOf(isReward))
                .with("is_jtys", String.valueOf(isFamily)).with("is_lunbo", String.valueOf(isBanner))
                .with("is_news", String.valueOf(isNews)).with("is_live", String.valueOf(isLive))
                .with("is_ques", String.valueOf(isQuestion));
        sendGet(wwsBaseUrl, "xywyapp/index_home_v1/index?", params, callback, HomeV1Entity.class, tag);
    }

    public static void getAds(int width, int height, ResponseCallback callback, Object tag) {
        // Width and height are sent as decimal strings: 1080 and 1920 become width=1080 and
        // height=1920.
        ApiParams params = newParams("1517", "1.0").with("width", String.valueOf(width)).with("height", String.valueOf(height));
        sendGet(wwsBaseUrl, "xywyapp/startAd/index?", params, callback, AdvertisementResultEntity.class, tag);
    }

    public static void getNewsCategories(ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1677", "1.0");
        sendGet(wwsBaseUrl, "news/category/index?", params, callback, NewsCateEntity.class, tag);
    }

    public static void getFeedNews(String pageSize, String direction, String time, String first, String count, String category,
                                   String seventh, String eighth, ResponseCallback callback, Object tag) {
        // The eight Strings are sent in argument order as pagesize, direction, time, p4, count,
        // cate, p7 and p8; the fourth, seventh and eighth keep the plain names p4, p7 and p8.
        ApiParams params = withSession(newParams("1678", "1.0")).with("pagesize", pageSize).with("direction", direction)
                .with("time", time).with("p4", first).with("count", count).with("cate", category)
                .with("p7", seventh).with("p8", eighth);
        sendGet(wwsBaseUrl, "news/feed/index?", params, callback, ToplineNews1678Entity.class, tag);
    }

    public static void deleteArticle(String type, String id, String action, ResponseCallback callback, Object tag) {
        // Posted to news/feed/dislike. type is the first argument but id is the second, so callers
        // must not swap them.
        ApiParams params = withSession(newParams("1679", "1.0"));
        ApiParams body = new ApiParams().with("id", id).with("type", type).with("action", action);
        sendPost(wwsBaseUrl, "news/feed/dislike?", params, body, callback, null, tag);
    }

    public static void collectArticle(String action, String articleId, ResponseCallback callback) {
        ApiParams params = withSession(newParams("1680", "1.0"));
        // action goes as act next to the article id, and no tag is passed.
        ApiParams body = new ApiParams().with("act", action).with("id", articleId);
        sendPost(wwsBaseUrl, "news/collect/index?", params, body, callback, null, null);
    }

    /**
     * A comment on an article, or with pid and commentId a reply to one of its comments.
     */
    public static void commentArticle(String type, String content, String toUserId, String pid, String articleId,
                                      String commentId, ResponseCallback callback) {
        // Sent under version 1.1 of 1904 to so/article/comment with no tag, so no screen has a key
        // to cancel it by.
        ApiParams params = withSession(newParams("1904", "1.1"));
        ApiParams body = new ApiParams().with("type", type).with("content", content).with("to_user_id", toUserId)
                .with("pid", pid).with("article_id", articleId).with("comment_id", commentId);
        sendPost(wwsBaseUrl, "so/article/comment?", params, body, callback, null, null);
    }

    public static void getCollectedArticles(int page, ResponseCallback callback) {
        // The int page is turned into text, and collected articles are parsed into
        // MyCollectionEntity.
        ApiParams params = withSession(newParams("1681", "1.0")).with("page", String.valueOf(page));
        sendGet(wwsBaseUrl, "news/collect/list?", params, callback, MyCollectionEntity.class, null);
    }

    public static void getLiveList(String category, String state, int page, int pageSize, ResponseCallback callback, Object tag) {
        // category goes as cate and state under its own name; page and page size are turned into
        // text.
        ApiParams params = newParams("1682", "1.0").with("cate", category).with("state", state)
                .with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "live/live/list?", params, callback, NewsLiveEntity.class, tag);
    }

    public static void getVideoList(String category, int page, int pageSize, ResponseCallback callback) {
        ApiParams params = newParams("1683", "1.0").with("cate", category)
                .with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "news/video/list?", params, callback, VideoListEntity.class, null);
    }

    public static void getSearchResult(String hospital, String doctor, String disease, String question, String topline,
                                       String jib, int page, String keyword, ResponseCallback callback, Object tag) {
        // Six category fields, page and keyword go into one unsessioned query; the answer is
        // parsed as SearchResult, as in getDoctorsSearch.
        ApiParams params = newParams("1684", "1.0").with("hospital", hospital).with("doctor", doctor)
                .with("disease", disease).with("ques", question).with("topline", topline).with("jib", jib)
                .with("page", String.valueOf(page)).with("keyword", keyword);
        sendGet(wwsBaseUrl, "search/all/index?", params, callback, SearchResult.class, tag);
    }

    // ---- community ----

    public static void getCommunityReceivedMsg(String userId, String page, String pageSize, ResponseCallback callback, Object tag) {
        // All three paging values arrive as Strings, and the answer stays text for the caller to
        // parse.
        ApiParams params = withSession(newParams("1850", "1.0")).with("uid", userId).with("page", page).with("pagesize", pageSize);
        sendGet(wwsBaseUrl, "quanzi/msg/received?", params, callback, null, tag);
    }

    public static void getCommunityPublishMsg(String userId, String page, String pageSize, ResponseCallback callback, Object tag) {
        // Forwards to getSendMsgList with the user id in its id slot, so the query carries id,
        // page and pagesize under 1724.
        getSendMsgList(userId, page, pageSize, callback, tag);
    }

    public static void getThreadDetail(String topicId, ResponseCallback callback, Object tag) {
        // Both getThreadDetail and getReplyList leave the answer as text. The list sends order,
        // page and pagesize as the given strings.
        ApiParams params = withSession(newParams("1852", "1.0")).with("tid", topicId);
        sendGet(wwsBaseUrl, "quanzi/thread/detail?", params, callback, null, tag);
    }

    public static void getReplyList(String topicId, String order, String page, String pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1853", "1.0")).with("tid", topicId).with("order", order)
                .with("page", page).with("pagesize", pageSize);
        sendGet(wwsBaseUrl, "quanzi/reply/list?", params, callback, null, tag);
    }

    public static void addReply(String topicId, String userId, String content, String images, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1854", "1.0"));
        // images is a single String sent as pics, as in beforeAsk and publishTopic.
        ApiParams body = new ApiParams().with("tid", topicId).with("uid", userId).with("content", content).with("pics", images);
        sendPost(wwsBaseUrl, "quanzi/reply/add?", params, body, callback, null, tag);
    }

    public static void replyComment(String userId, String replyId, String prefix, String parentId, String content,
                                    ResponseCallback callback, Object tag) {
        // replyId travels as cid and parentId as pid; CommunityRequests.addComment reaches this
        // same request.
        ApiParams params = withSession(newParams("1855", "1.0"));
        ApiParams body = new ApiParams().with("uid", userId).with("cid", replyId).with("prefix", prefix)
                .with("pid", parentId).with("content", content);
        sendPost(wwsBaseUrl, "quanzi/comment/add?", params, body, callback, null, tag);
    }

    public static void deleteReply(String id, String type, String userId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1856", "1.0"));
        ApiParams body = new ApiParams().with("id", id).with("type", type).with("uid", userId);
        sendPost(wwsBaseUrl, "quanzi/reply/delete?", params, body, callback, null, tag);
    }

    public static void getCircleTabs(String type, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1857", "1.0")).with("type", type);
        sendGet(wwsBaseUrl, "quanzi/circle/tabs?", params, callback, CircleTabModel.class, tag);
    }

    public static void getAttentionModel(String type, String circleId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1858", "1.0"));
        // type and circleId are posted as type and cid; attentionOrCancelCircle feeds this call
        // from ints.
        ApiParams body = new ApiParams().with("type", type).with("cid", circleId);
        sendPost(wwsBaseUrl, "quanzi/circle/attention?", params, body, callback, null, tag);
    }

    public static void attentionOrCancelCircle(int attend, int circleId, ResponseCallback callback, Object tag) {
        // Both ints become decimal strings before forwarding, so attend 1 and circle 42 post
        // type=1 and cid=42.
        getAttentionModel(String.valueOf(attend), String.valueOf(circleId), callback, tag);
    }

    public static void requestCircleDetail(int circleId, ResponseCallback callback, Object tag) {
        // The int circle id is sent as cid, as in the topic list below.
        ApiParams params = withSession(newParams("1859", "1.0")).with("cid", String.valueOf(circleId));
        sendGet(wwsBaseUrl, "quanzi/circle/detail?", params, callback, CircleDetailResultModel.class, tag);
    }

    public static void requestCircleTopicList(int page, int pageSize, int circleId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1860", "1.0")).with("cid", String.valueOf(circleId))
                .with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "quanzi/topic/list?", params, callback, TopicListResultModel.class, tag);
    }

    public static void getSquare(int page, int pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1861", "1.0")).with("page", String.valueOf(page)).with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "quanzi/square/index?", params, callback, SquareModel.class, tag);
    }

    public static void publishTopic(int categoryId, String title, String content, String images, ResponseCallback callback, Object tag) {
        // categoryId is sent as cid, the same key the circle calls use for a circle id.
        ApiParams params = withSession(newParams("1862", "1.0"));
        ApiParams body = new ApiParams().with("cid", String.valueOf(categoryId)).with("title", title).with("content", content).with("pics", images);
        sendPost(wwsBaseUrl, "quanzi/topic/publish?", params, body, callback, null, tag);
    }

    /**
     * Uploads one community image. The answer is read as text: data.url, data.width and
     * data.height; tag comes back as the answer's tag.
     */
    public static void uploadQuanziImage(String prefix, Map<String, File> files, boolean watermark, String size,
                                         ResponseCallback callback, String tag) {
        // watermark is written as "true" or "false" into the form body. Here the tag is a String,
        // unlike in the other calls.
        ApiParams params = withSession(newParams("1863", "1.0"));
        ApiParams body = new ApiParams().with("prefix", prefix).with("watermark", String.valueOf(watermark)).with("size", size);
        sendFiles(wwsBaseUrl, "quanzi/image/upload?", params, body, files, callback, null, tag);
    }

    /**
     * Uploads each photo that has no address yet, its position in the list as the tag. The
     * listener hears once, when every upload has answered, or at once when nothing is left to
     * upload.
     */
    public static void uploadPhotos(Context context, String prefix, List<PhotoInfo> photos, String watermark, String size,
                                    Object tag, PhotoSelectListener listener) {
        // Counts the photos whose isUpdate is false so the shared callback knows how many answers
        // to wait for; photos and listener must not be null.
        int count = 0;
        for (PhotoInfo photo : photos) {
            if (!photo.isUpdate) {
                count++;
            }
        }
        // With nothing left to upload, the listener is told at once with true, and no request is
        // sent.
        if (count == 0) {
            listener.onPhotosSelected(photos, true);
            return;
        }
        // A single PhotoUploadCallback serves every upload of this call; it receives the count,
        // the full list and the listener.
        PhotoUploadCallback callback = new PhotoUploadCallback(context, count, photos, listener);
        // Walks the full list by index, so the tag is the position in photos, not the position
        // among the pending ones. For photos [uploaded, new, new], count is 2 and the tags are "1"
        // and "2".
        for (int i = 0; i < photos.size(); i++) {
            PhotoInfo photo = photos.get(i);
            if (photo.isUpdate) {
                continue;
            }
            // Builds a fresh map for each photo, holding its single file under the part name
            // mypic.
            Map<String, File> files = new HashMap<String, File>();
            files.put("mypic", new File(photo.getPhotoPath()));
            // Boolean.parseBoolean turns "true" in any letter case into true, and anything else,
            // null included, into false. The uploads start in loop order, but their answers may
            // arrive in any order, which is why each carries its index as the tag.
            uploadQuanziImage(prefix, files, Boolean.parseBoolean(watermark), size, callback, String.valueOf(i));
        }
    }

    private static void dropNullsAndSign(ApiParams params) {
        // Removes every entry whose value is null, so {a=1, b=null} becomes {a=1}. This must come
        // before signing so the sign covers exactly the fields that are sent.
        params.values().removeAll(java.util.Collections.singleton((String) null));
        // The sign is computed from the remaining fields and SIGN_KEY and added last, so it is not
        // part of what it signs.
        params.with("sign", RequestBuilder.buildSign(params, SIGN_KEY));
    }
}
