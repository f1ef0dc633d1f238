/*
 * Gson model of a doctor's detail page. An envelope of code, msg and data wraps a DataBean with
 * the doctor's flags, ids and prices, and DataBean nests a comments block, a reward block, a
 * question list, a service list and a DetailsBean. Gson fills the fields by reflection: it matches
 * JSON keys to field names or to @SerializedName, skips keys it has no field for, and leaves
 * absent keys at null or 0. The setters serve code that builds or edits a page by hand. Readers
 * call getData, then the nested getter they need, and null-check each level.
 */
package com.caldenex.askxywy.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoctorDetailPage1822Entity
{

    /**
     * A missing key also gives 0, so a code of 0 that was sent and a code that was absent look the
     * same.
     */
    private int            code;
    /**
     * Null when the key is absent or null. Check it before any chain such as
     * getData().getDetails(), which would throw on a null DataBean.
     */
    private DataBean       data;
    /**
     * Kept as sent. Nothing here ties msg to code, so a reply can carry any message with any code.
     */
    private String         msg;

    /**
     * Returns the stored int with no mapping to a status, so callers compare it against the values
     * their backend uses.
     */
    public int getCode()
    {
        return code;
    }

    public DataBean getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    /**
     * Setters only store the value and never validate it. Gson writes fields directly and does not
     * call these setters, so logic added to a setter would not run during parsing.
     */
    public void setCode(int code)
    {
        this.code = code;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * Int fields here accept a JSON number or a numeric string such as "5". Gson throws
     * JsonSyntaxException, and the whole reply fails to parse, on an empty string, a fraction such
     * as 5.5, or a value outside int range. Several ids here are int, while the same names in
     * DoctorBean are String, so expert_id 123 must be compared with "123" after conversion.
     */
    public static class DataBean
    {

        /**
         * att_status and audit_status are plain ints with no enum or range check. Any value in the
         * reply is kept, and a missing or null key leaves 0.
         */
        private int          att_status;
        private int          audit_status;
        /**
         * be_good_at, card_image and certificate_image are text kept as given, and null when
         * absent.
         */
        private String       be_good_at;
        private String       card_image;
        private String       certificate_image;
        /**
         * city and province are ints here but Strings in CommentsListBean.DoctorBean and
         * DetailsBean, each filled from its own key. Nothing keeps the number and the text in
         * step.
         */
        private int          city;
        private int          clinic;
        /**
         * club, club_assign and club_reward are independent ints, as are imwd, imwd_assign and
         * imwd_reward below. Nothing here links one value to another.
         */
        private int          club;
        private int          club_assign;
        private int          club_reward;
        /**
         * This is declared as an object, not a list. If the reply holds an array or a string under
         * this key, Gson throws instead of leaving the field null.
         */
        private CommentsListBean comments_list;
        /**
         * Gson reads this as an int, so a 13-digit number fails the whole parse instead of
         * wrapping. Values up to 2147483647 fit.
         */
        private int          create_time;
        /**
         * DetailsBean repeats some fields of this class, such as gender, hos_name, rank and
         * major_first. Each copy is filled from its own key, and nothing here keeps the two equal.
         * The types differ too: major_first is an int here but a String in DetailsBean.
         */
        private DetailsBean  details;
        /**
         * dhys pairs with dhys_price, imwd with imwd_price, and familyDoctor with fd_price, each
         * an int beside a price string. Nothing checks that a price is present when the int is
         * non-zero.
         */
        private int          dhys;
        /**
         * Prices are kept as the text sent, so "0.00" stays "0.00" instead of becoming 0.0. Parse
         * the value before any arithmetic; it may be null or empty.
         */
        private String       dhys_price;
        /**
         * expert_id, id, old_id and user_id sit side by side. Nothing here says which one another
         * request needs, so the caller picks the field the receiving call expects.
         */
        private int          expert_id;
        private int          familyDoctor;
        private String       fd_price;
        /**
         * funs_amount is an int count, and 0 means either zero or a missing key.
         */
        private int          funs_amount;
        private String       gender;
        private String       hos_name;
        private int          hospitalid;
        private int          id;
        private int          imwd;
        private int          imwd_assign;
        private String       imwd_price;
        private int          imwd_reward;
        private String       introduce;
        /**
         * isauto, isdomain, ispublish and istest are ints, not booleans. A JSON true or false here
         * makes Gson throw JsonSyntaxException, so the reply must hold numbers or numeric strings.
         */
        private int          isauto;
        private int          isdomain;
        private int          ispublish;
        private int          istest;
        /**
         * jiahao, mygh, wkys, xianxia and zjzixun are further ints with the same 0 default. A test
         * of != 0 treats a missing key the same as a sent 0.
         */
        private int          jiahao;
        private int          major_first;
        private int          major_second;
        private int          mygh;
        private int          old_id;
        /**
         * This is a long rather than an int because an 11-digit value such as 13000000000 exceeds
         * the int maximum of 2147483647. Stored as a number, it drops leading zeros, so text
         * starting with "0" cannot be rebuilt from it.
         */
        private long         phone;
        /**
         * photo is kept as sent, with no URL check. CommentsListBean.DoctorBean and each list
         * entry carry photo fields of their own.
         */
        private String       photo;
        private int          province;
        /**
         * The field is null when the key is absent or null, and empty when the array is empty.
         * Check both before indexing.
         */
        private List<QuesListBean> ques_list;
        /**
         * rank is an int here and a String in CommentsListBean.DoctorBean, where rank_id also sits
         * beside it.
         */
        private int          rank;
        /**
         * real_name may differ from CommentsListBean.DoctorBean.name and from
         * RewardListBean.DoctorinfoBean.realname, since each is read from its own key.
         */
        private String       real_name;
        /**
         * This follows the same rule as comments_list: the JSON value must be an object, and the
         * field is null when the key is absent.
         */
        private RewardListBean reward_list;
        /**
         * The field is null when absent and empty for []. Each entry's status and work_id default
         * to 0 when missing.
         */
        private List<ServicesBean> services;
        /**
         * status is the page-level int and is separate from each ServicesBean.status. Nothing
         * combines them.
         */
        private int          status;
        private int          user_id;
        private int          wkys;
        private int          xianxia;
        private int          zjzixun;

        /**
         * Getters return the stored field itself. Lists and nested beans come back as the same
         * instances, so changes made through them alter this page.
         */
        public int getAtt_status()
        {
            return att_status;
        }

        public int getAudit_status()
        {
            return audit_status;
        }

        public String getBe_good_at()
        {
            return be_good_at;
        }

        public String getCard_image()
        {
            return card_image;
        }

        public String getCertificate_image()
        {
            return certificate_image;
        }

        public int getCity()
        {
            return city;
        }

        public int getClinic()
        {
            return clinic;
        }

        public int getClub()
        {
            return club;
        }

        public int getClub_assign()
        {
            return club_assign;
        }

        public int getClub_reward()
        {
            return club_reward;
        }

        public CommentsListBean getComments_list()
        {
            return comments_list;
        }

        public int getCreate_time()
        {
            return create_time;
        }

        public DetailsBean getDetails()
        {
            return details;
        }

        public int getDhys()
        {
            return dhys;
        }

        public String getDhys_price()
        {
            return dhys_price;
        }

        public int getExpert_id()
        {
            return expert_id;
        }

        public int getFamilyDoctor()
        {
            return familyDoctor;
        }

        public String getFd_price()
        {
            return fd_price;
        }

        public int getFuns_amount()
        {
            return funs_amount;
        }

        public String getGender()
        {
            return gender;
        }

        public String getHos_name()
        {
            return hos_name;
        }

        public int getHospitalid()
        {
            return hospitalid;
        }

        public int getId()
        {
            return id;
        }

        public int getImwd()
        {
            return imwd;
        }

        public int getImwd_assign()
        {
            return imwd_assign;
        }

        public String getImwd_price()
        {
            return imwd_price;
        }

        public int getImwd_reward()
        {
            return imwd_reward;
        }

        public String getIntroduce()
        {
            return introduce;
        }

        public int getIsauto()
        {
            return isauto;
        }

        public int getIsdomain()
        {
            return isdomain;
        }

        public int getIspublish()
        {
            return ispublish;
        }

        public int getIstest()
        {
            return istest;
        }

        public int getJiahao()
        {
            return jiahao;
        }

        public int getMajor_first()
        {
            return major_first;
        }

        public int getMajor_second()
        {
            return major_second;
        }

        public int getMygh()
        {
            return mygh;
        }

        public int getOld_id()
        {
            return old_id;
        }

        /**
         * Returns the long as parsed, and 0 when the key was absent or null. Long.toString gives
         * digits only, with no separators.
         */
        public long getPhone()
        {
            return phone;
        }

        public String getPhoto()
        {
            return photo;
        }

        public int getProvince()
        {
            return province;
        }

        public List<QuesListBean> getQues_list()
        {
            return ques_list;
        }

        public int getRank()
        {
            return rank;
        }

        public String getReal_name()
        {
            return real_name;
        }

        public RewardListBean getReward_list()
        {
            return reward_list;
        }

        public List<ServicesBean> getServices()
        {
            return services;
        }

        public int getStatus()
        {
            return status;
        }

        public int getUser_id()
        {
            return user_id;
        }

        public int getWkys()
        {
            return wkys;
        }

        public int getXianxia()
        {
            return xianxia;
        }

        public int getZjzixun()
        {
            return zjzixun;
        }

        public void setAtt_status(int att_status)
        {
            this.att_status = att_status;
        }

        public void setAudit_status(int audit_status)
        {
            this.audit_status = audit_status;
        }

        public void setBe_good_at(String be_good_at)
        {
            this.be_good_at = be_good_at;
        }

        public void setCard_image(String card_image)
        {
            this.card_image = card_image;
        }

        public void setCertificate_image(String certificate_image)
        {
            this.certificate_image = certificate_image;
        }

        public void setCity(int city)
        {
            this.city = city;
        }

        public void setClinic(int clinic)
        {
            this.clinic = clinic;
        }

        public void setClub(int club)
        {
            this.club = club;
        }

        public void setClub_assign(int club_assign)
        {
            this.club_assign = club_assign;
        }

        public void setClub_reward(int club_reward)
        {
            this.club_reward = club_reward;
        }

        /**
         * Passing null clears the block, after which getComments_list returns null, the same as
         * when the key was missing.
         */
        public void setComments_list(CommentsListBean comments_list)
        {
            this.comments_list = comments_list;
        }

        public void setCreate_time(int create_time)
        {
            this.create_time = create_time;
        }

        public void setDetails(DetailsBean details)
        {
            this.details = details;
        }

        public void setDhys(int dhys)
        {
            this.dhys = dhys;
        }

        public void setDhys_price(String dhys_price)
        {
            this.dhys_price = dhys_price;
        }

        public void setExpert_id(int expert_id)
        {
            this.expert_id = expert_id;
        }

        public void setFamilyDoctor(int familyDoctor)
        {
            this.familyDoctor = familyDoctor;
        }

        public void setFd_price(String fd_price)
        {
            this.fd_price = fd_price;
        }

        public void setFuns_amount(int funs_amount)
        {
            this.funs_amount = funs_amount;
        }

        public void setGender(String gender)
        {
            this.gender = gender;
        }

        public void setHos_name(String hos_name)
        {
            this.hos_name = hos_name;
        }

        public void setHospitalid(int hospitalid)
        {
            this.hospitalid = hospitalid;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setImwd(int imwd)
        {
            this.imwd = imwd;
        }

        public void setImwd_assign(int imwd_assign)
        {
            this.imwd_assign = imwd_assign;
        }

        public void setImwd_price(String imwd_price)
        {
            this.imwd_price = imwd_price;
        }

        public void setImwd_reward(int imwd_reward)
        {
            this.imwd_reward = imwd_reward;
        }

        public void setIntroduce(String introduce)
        {
            this.introduce = introduce;
        }

        public void setIsauto(int isauto)
        {
            this.isauto = isauto;
        }

        public void setIsdomain(int isdomain)
        {
            this.isdomain = isdomain;
        }

        public void setIspublish(int ispublish)
        {
            this.ispublish = ispublish;
        }

        public void setIstest(int istest)
        {
            this.istest = istest;
        }

        public void setJiahao(int jiahao)
        {
            this.jiahao = jiahao;
        }

        public void setMajor_first(int major_first)
        {
            this.major_first = major_first;
        }

        public void setMajor_second(int major_second)
        {
            this.major_second = major_second;
        }

        public void setMygh(int mygh)
        {
            this.mygh = mygh;
        }

        public void setOld_id(int old_id)
        {
            this.old_id = old_id;
        }

        /**
         * Takes a long, so a caller's int value widens without loss.
         */
        public void setPhone(long phone)
        {
            this.phone = phone;
        }

        public void setPhoto(String photo)
        {
            this.photo = photo;
        }

        public void setProvince(int province)
        {
            this.province = province;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show through getQues_list.
         */
        public void setQues_list(List<QuesListBean> ques_list)
        {
            this.ques_list = ques_list;
        }

        public void setRank(int rank)
        {
            this.rank = rank;
        }

        public void setReal_name(String real_name)
        {
            this.real_name = real_name;
        }

        public void setReward_list(RewardListBean reward_list)
        {
            this.reward_list = reward_list;
        }

        /**
         * Same rule as setQues_list: the caller's list is kept, not copied.
         */
        public void setServices(List<ServicesBean> services)
        {
            this.services = services;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setUser_id(int user_id)
        {
            this.user_id = user_id;
        }

        public void setWkys(int wkys)
        {
            this.wkys = wkys;
        }

        public void setXianxia(int xianxia)
        {
            this.xianxia = xianxia;
        }

        public void setZjzixun(int zjzixun)
        {
            this.zjzixun = zjzixun;
        }

        /**
         * Holds one doctor block and one page of evaluations. Either may be null if its key is
         * missing.
         */
        public static class CommentsListBean
        {

            /**
             * This is the nested CommentsListBean.DoctorBean, not DetailsBean and not DataBean.
             * Inside this class the simple name DoctorBean resolves to it.
             */
            private DoctorBean   doctor;
            /**
             * Null when the key is absent. When present, its list may still be null or empty.
             */
            private EvaluationBean evaluation;

            public DoctorBean getDoctor()
            {
                return doctor;
            }

            public EvaluationBean getEvaluation()
            {
                return evaluation;
            }

            public void setDoctor(DoctorBean doctor)
            {
                this.doctor = doctor;
            }

            public void setEvaluation(EvaluationBean evaluation)
            {
                this.evaluation = evaluation;
            }

            /**
             * Every field here is a String, ids included. Gson turns a JSON number into its text,
             * so 42 becomes "42" and 1.5 becomes "1.5". Where an int is needed, Integer.parseInt
             * throws on null, "" or non-digits.
             */
            public static class DoctorBean
            {

                private String city;
                /**
                 * city and city_id, province and province_id, rank and rank_id, and clinic and
                 * clinicid each pair a label with an id, both as text. Nothing checks that a pair
                 * matches.
                 */
                private String city_id;
                private String clinic;
                private String clinicid;
                /**
                 * doctor_id, expert_id, id and user_id are four separate text fields. Nothing here
                 * says which of them equals another or equals a DataBean id.
                 */
                private String doctor_id;
                private String domain_name;
                private String expert_id;
                /**
                 * first_depart and second_depart are text and are separate from DataBean's int
                 * major_first and major_second and from DetailsBean's String ones.
                 */
                private String first_depart;
                private String hospital;
                private String hospital_id;
                private String id;
                /**
                 * This is a String here but an int in DetailsBean.is_star. The two are parsed
                 * independently and need not agree.
                 */
                private String is_star;
                private String name;
                private String photo;
                /**
                 * pinyin is kept as sent, and nothing derives it from name.
                 */
                private String pinyin;
                private String province;
                private String province_id;
                private String rank;
                private String rank_id;
                private String second_depart;
                /**
                 * Declared as Object, so Gson fills it with whatever shape the JSON holds: a map
                 * for an object, a list for an array, a String, a Boolean, or a Double for a
                 * number. Under the default number policy, 3 comes back as 3.0. Check the runtime
                 * type before casting. The field is null when the key is absent or null.
                 */
                private Object statistics;
                /**
                 * teach is plain text. BookingEntity.DataEntity has a teach field of its own,
                 * filled separately.
                 */
                private String teach;
                private String user_id;

                public String getCity()
                {
                    return city;
                }

                public String getCity_id()
                {
                    return city_id;
                }

                public String getClinic()
                {
                    return clinic;
                }

                public String getClinicid()
                {
                    return clinicid;
                }

                public String getDoctor_id()
                {
                    return doctor_id;
                }

                public String getDomain_name()
                {
                    return domain_name;
                }

                public String getExpert_id()
                {
                    return expert_id;
                }

                public String getFirst_depart()
                {
                    return first_depart;
                }

                public String getHospital()
                {
                    return hospital;
                }

                public String getHospital_id()
                {
                    return hospital_id;
                }

                public String getId()
                {
                    return id;
                }

                public String getIs_star()
                {
                    return is_star;
                }

                public String getName()
                {
                    return name;
                }

                public String getPhoto()
                {
                    return photo;
                }

                public String getPinyin()
                {
                    return pinyin;
                }

                public String getProvince()
                {
                    return province;
                }

                public String getProvince_id()
                {
                    return province_id;
                }

                public String getRank()
                {
                    return rank;
                }

                public String getRank_id()
                {
                    return rank_id;
                }

                public String getSecond_depart()
                {
                    return second_depart;
                }

                /**
                 * Returns the raw parsed value. Under Gson's default object handling a JSON object
                 * arrives as a LinkedTreeMap, which implements Map, so cast it to Map<String,
                 * Object> rather than to a bean class.
                 */
                public Object getStatistics()
                {
                    return statistics;
                }

                public String getTeach()
                {
                    return teach;
                }

                public String getUser_id()
                {
                    return user_id;
                }

                public void setCity(String city)
                {
                    this.city = city;
                }

                public void setCity_id(String city_id)
                {
                    this.city_id = city_id;
                }

                public void setClinic(String clinic)
                {
                    this.clinic = clinic;
                }

                public void setClinicid(String clinicid)
                {
                    this.clinicid = clinicid;
                }

                public void setDoctor_id(String doctor_id)
                {
                    this.doctor_id = doctor_id;
                }

                public void setDomain_name(String domain_name)
                {
                    this.domain_name = domain_name;
                }

                public void setExpert_id(String expert_id)
                {
                    this.expert_id = expert_id;
                }

                public void setFirst_depart(String first_depart)
                {
                    this.first_depart = first_depart;
                }

                public void setHospital(String hospital)
                {
                    this.hospital = hospital;
                }

                public void setHospital_id(String hospital_id)
                {
                    this.hospital_id = hospital_id;
                }

                public void setId(String id)
                {
                    this.id = id;
                }

                public void setIs_star(String is_star)
                {
                    this.is_star = is_star;
                }

                public void setName(String name)
                {
                    this.name = name;
                }

                public void setPhoto(String photo)
                {
                    this.photo = photo;
                }

                public void setPinyin(String pinyin)
                {
                    this.pinyin = pinyin;
                }

                public void setProvince(String province)
                {
                    this.province = province;
                }

                public void setProvince_id(String province_id)
                {
                    this.province_id = province_id;
                }

                public void setRank(String rank)
                {
                    this.rank = rank;
                }

                public void setRank_id(String rank_id)
                {
                    this.rank_id = rank_id;
                }

                public void setSecond_depart(String second_depart)
                {
                    this.second_depart = second_depart;
                }

                /**
                 * Accepts any Object, so hand-built pages can store a shape Gson would never
                 * produce. Readers should still check the runtime type.
                 */
                public void setStatistics(Object statistics)
                {
                    this.statistics = statistics;
                }

                public void setTeach(String teach)
                {
                    this.teach = teach;
                }

                public void setUser_id(String user_id)
                {
                    this.user_id = user_id;
                }
            }

            /**
             * One page of evaluations. now_page, total and total_page are stored as sent; nothing
             * here checks that now_page is within total_page or that list.size() matches the page.
             */
            public static class EvaluationBean
            {

                /**
                 * Gson reads this field from the JSON key "default", which cannot be a Java field
                 * name because it is a keyword. The Java name can change freely, but if the
                 * annotation value changes, the field stays 0 and no error is raised.
                 */
                @SerializedName("default")
                private int      defaultX;
                /**
                 * Entries are ListBeanX. The field is null when absent and empty for [], and its
                 * size is whatever the reply held.
                 */
                private List<ListBeanX> list;
                /**
                 * now_page, total and total_page read 0 when missing, so a total_page of 0 means
                 * either no pages or no key. A loop such as now_page < total_page then stops at
                 * once.
                 */
                private int      now_page;
                private int      total;
                private int      total_page;

                /**
                 * Returns the value read from the "default" key, or 0 when that key is absent or
                 * null.
                 */
                public int getDefaultX()
                {
                    return defaultX;
                }

                public List<ListBeanX> getList()
                {
                    return list;
                }

                public int getNow_page()
                {
                    return now_page;
                }

                public int getTotal()
                {
                    return total;
                }

                public int getTotal_page()
                {
                    return total_page;
                }

                public void setDefaultX(int defaultX)
                {
                    this.defaultX = defaultX;
                }

                public void setList(List<ListBeanX> list)
                {
                    this.list = list;
                }

                public void setNow_page(int now_page)
                {
                    this.now_page = now_page;
                }

                public void setTotal(int total)
                {
                    this.total = total;
                }

                public void setTotal_page(int total_page)
                {
                    this.total_page = total_page;
                }

                /**
                 * A separate type from RewardListBean.ListBean; the two share photo and username
                 * but have different fields otherwise.
                 */
                public static class ListBeanX
                {

                    /**
                     * addtime and addtime_str come from separate keys. Nothing derives one from
                     * the other, so they can disagree. addtime has the same int range limit as
                     * create_time.
                     */
                    private int  addtime;
                    private String addtime_str;
                    /**
                     * attitude and effect are text. If treated as numbers they need parsing first,
                     * and each is null when its key is missing.
                     */
                    private String attitude;
                    private String content;
                    private String effect;
                    private String photo;
                    /**
                     * userid is an int here, while user_id in CommentsListBean.DoctorBean is text.
                     * A missing key gives 0.
                     */
                    private int  userid;
                    /**
                     * username and photo belong to each entry and can be null for any single
                     * entry.
                     */
                    private String username;

                    public int getAddtime()
                    {
                        return addtime;
                    }

                    public String getAddtime_str()
                    {
                        return addtime_str;
                    }

                    public String getAttitude()
                    {
                        return attitude;
                    }

                    public String getContent()
                    {
                        return content;
                    }

                    public String getEffect()
                    {
                        return effect;
                    }

                    public String getPhoto()
                    {
                        return photo;
                    }

                    public int getUserid()
                    {
                        return userid;
                    }

                    public String getUsername()
                    {
                        return username;
                    }

                    public void setAddtime(int addtime)
                    {
                        this.addtime = addtime;
                    }

                    public void setAddtime_str(String addtime_str)
                    {
                        this.addtime_str = addtime_str;
                    }

                    public void setAttitude(String attitude)
                    {
                        this.attitude = attitude;
                    }

                    public void setContent(String content)
                    {
                        this.content = content;
                    }

                    public void setEffect(String effect)
                    {
                        this.effect = effect;
                    }

                    public void setPhoto(String photo)
                    {
                        this.photo = photo;
                    }

                    public void setUserid(int userid)
                    {
                        this.userid = userid;
                    }

                    public void setUsername(String username)
                    {
                        this.username = username;
                    }
                }
            }
        }

        /**
         * All three fields are Strings, so qid stays text even when the JSON holds a number.
         */
        public static class QuesListBean
        {

            /**
             * qid, rcon and title are copied as sent. The same three names appear in
             * DocAnswerListEntity.DataBean, but the two are separate types that do not convert
             * into each other.
             */
            private String qid;
            private String rcon;
            private String title;

            public String getQid()
            {
                return qid;
            }

            public String getRcon()
            {
                return rcon;
            }

            public String getTitle()
            {
                return title;
            }

            public void setQid(String qid)
            {
                this.qid = qid;
            }

            public void setRcon(String rcon)
            {
                this.rcon = rcon;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }
        }

        /**
         * total is a String here, unlike the int total in EvaluationBean, so it must be parsed
         * before arithmetic and may be null.
         */
        public static class RewardListBean
        {

            /**
             * doctorinfo is null when absent. It carries its own did, photo and realname beside
             * DataBean's fields.
             */
            private DoctorinfoBean doctorinfo;
            /**
             * Entries are RewardListBean.ListBean, a type distinct from EvaluationBean.ListBeanX.
             */
            private List<ListBean> list;
            /**
             * Parse total before comparing it with list.size(), because as text "10" sorts before
             * "9".
             */
            private String         total;

            public DoctorinfoBean getDoctorinfo()
            {
                return doctorinfo;
            }

            public List<ListBean> getList()
            {
                return list;
            }

            public String getTotal()
            {
                return total;
            }

            public void setDoctorinfo(DoctorinfoBean doctorinfo)
            {
                this.doctorinfo = doctorinfo;
            }

            public void setList(List<ListBean> list)
            {
                this.list = list;
            }

            public void setTotal(String total)
            {
                this.total = total;
            }

            public static class DoctorinfoBean
            {

                /**
                 * did is an int here, while QuestionBean.did in AskQuestionEntity is a String, so
                 * convert one side before comparing.
                 */
                private int    did;
                private String photo;
                private String realname;

                public int getDid()
                {
                    return did;
                }

                public String getPhoto()
                {
                    return photo;
                }

                public String getRealname()
                {
                    return realname;
                }

                public void setDid(int did)
                {
                    this.did = did;
                }

                public void setPhoto(String photo)
                {
                    this.photo = photo;
                }

                public void setRealname(String realname)
                {
                    this.realname = realname;
                }
            }

            public static class ListBean
            {

                /**
                 * amount is kept as the text sent, for example "1.00". Parse it before summing,
                 * and a null entry has to be skipped or rejected.
                 */
                private String amount;
                /**
                 * note, photo and username are text and are null when missing for that entry.
                 */
                private String note;
                private String photo;
                private String username;

                public String getAmount()
                {
                    return amount;
                }

                public String getNote()
                {
                    return note;
                }

                public String getPhoto()
                {
                    return photo;
                }

                public String getUsername()
                {
                    return username;
                }

                /**
                 * Stores the text as given, with no normalizing, so "1" and "1.00" stay unequal as
                 * strings.
                 */
                public void setAmount(String amount)
                {
                    this.amount = amount;
                }

                public void setNote(String note)
                {
                    this.note = note;
                }

                public void setPhoto(String photo)
                {
                    this.photo = photo;
                }

                public void setUsername(String username)
                {
                    this.username = username;
                }
            }
        }


        /**
         * This is the only class in the file that implements Serializable, so its instances, and
         * an ArrayList of them, can go through Java serialization, for example into an Android
         * Bundle. The enclosing beans cannot. The fields are public and Gson reads them directly;
         * the accessors take no part in parsing.
         */
        public static class Reasons implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
             * removing a field changes it, and copies serialized earlier then fail to read back
             * with InvalidClassException.
             */
            public String id;
            public String user_id;
            public String reason;
            public String tyep;
            public String image;
            /**
             * is_show is text, so compare it as a string. It is not converted to a boolean.
             */
            public String is_show;


            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getReason() {
                return reason;
            }

            public String getTyep() {
                return tyep;
            }

            public String getImage() {
                return image;
            }

            public String getIs_show() {
                return is_show;
            }


            public void setId(String id) {
                this.id = id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setTyep(String tyep) {
                this.tyep = tyep;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }


        }


        /**
         * Not Serializable, even though its star_reason list holds Serializable Reasons. The int
         * fields is_star, helps and user_type read 0 when their keys are missing.
         */
        public static class DetailsBean {

            private String city;
            private String clinic;
            /**
             * doctor_type and evaluation are text kept as sent.
             */
            private String doctor_type;
            private String evaluation;
            private String gender;
            /**
             * helps is an int count, and a missing key reads as 0.
             */
            private int helps;
            private String hos_name;
            /**
             * hospital_address and hospital_phone are text, so hospital_phone keeps leading zeros
             * and separators, unlike DataBean.phone, which is a long.
             */
            private String hospital_address;
            private String hospital_phone;
            private int is_star;
            private String major_first;
            private String major_second;
            private String province;
            private String rank;
            /**
             * user_type is an int while doctor_type is a String, and nothing here relates the two.
             */
            private int user_type;
            /**
             * subject_first, subject_second and subject_name come from separate keys. Nothing
             * builds subject_name from the other two.
             */
            private String subject_first;
            private String subject_second;
            private String subject_name;

            /**
             * Declared as ArrayList rather than List, so the setter only takes an ArrayList; Gson
             * builds an ArrayList here when parsing. The field is null when the key is absent and
             * empty when the array is empty.
             */
            private ArrayList<Reasons> star_reason;

            public String getCity() {
                return city;
            }

            public String getClinic() {
                return clinic;
            }

            public String getDoctor_type() {
                return doctor_type;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getGender() {
                return gender;
            }

            public int getHelps() {
                return helps;
            }

            public String getHos_name() {
                return hos_name;
            }

            public String getHospital_address() {
                return hospital_address;
            }

            public String getHospital_phone() {
                return hospital_phone;
            }

            public int getIs_star() {
                return is_star;
            }

            public String getMajor_first() {
                return major_first;
            }

            public String getMajor_second() {
                return major_second;
            }

            public String getProvince() {
                return province;
            }

            public String getRank() {
                return rank;
            }

            /**
             * Returns the same ArrayList instance, so edits made to it show here too.
             */
            public ArrayList<Reasons> getStar_reason() {
                return star_reason;
            }


            public void setCity(String city) {
                this.city = city;
            }

            public void setClinic(String clinic) {
                this.clinic = clinic;
            }

            public void setDoctor_type(String doctor_type) {
                this.doctor_type = doctor_type;
            }

            public void setEvaluation(String evaluation) {
                this.evaluation = evaluation;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHelps(int helps) {
                this.helps = helps;
            }

            public void setHos_name(String hos_name) {
                this.hos_name = hos_name;
            }

            public void setHospital_address(String hospital_address) {
                this.hospital_address = hospital_address;
            }

            public void setHospital_phone(String hospital_phone) {
                this.hospital_phone = hospital_phone;
            }

            public void setIs_star(int is_star) {
                this.is_star = is_star;
            }

            public void setMajor_first(String major_first) {
                this.major_first = major_first;
            }

            public void setMajor_second(String major_second) {
                this.major_second = major_second;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            /**
             * A List from Arrays.asList must first be copied into a new ArrayList before it can be
             * passed here.
             */
            public void setStar_reason(ArrayList<Reasons> star_reason) {
                this.star_reason = star_reason;
            }

            /**
             * These accessors sit after the rest. Member order has no effect on parsing.
             */
            public String getSubject_first() {
                return subject_first;
            }

            public void setSubject_first(String subject_first) {
                this.subject_first = subject_first;
            }

            public String getSubject_second() {
                return subject_second;
            }

            public void setSubject_second(String subject_second) {
                this.subject_second = subject_second;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }
        }


        /**
         * One service row: mark and work_sign as text, status and work_id as ints. Entries keep
         * the order of the JSON array, and nothing here looks one up by work_id or removes
         * duplicates.
         */
        public static class ServicesBean
        {

            private String mark;
            /**
             * This status belongs to one service and is separate from DataBean.status.
             */
            private int    status;
            private int    work_id;
            private String work_sign;

            public String getMark()
            {
                return mark;
            }

            public int getStatus()
            {
                return status;
            }

            public int getWork_id()
            {
                return work_id;
            }

            public String getWork_sign()
            {
                return work_sign;
            }

            public void setMark(String mark)
            {
                this.mark = mark;
            }

            public void setStatus(int status)
            {
                this.status = status;
            }

            /**
             * Accepts any int, including 0, which also stands for a missing key.
             */
            public void setWork_id(int work_id)
            {
                this.work_id = work_id;
            }

            public void setWork_sign(String work_sign)
            {
                this.work_sign = work_sign;
            }
        }
    }
}
