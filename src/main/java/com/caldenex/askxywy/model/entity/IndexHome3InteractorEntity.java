/*
 * Holds a nested tree of plain values: an int status code, a text message and one data object that
 * groups three lists and one paged list of nested records. Each class only stores what its setters
 * are given and hands it back from its getters, with no checks, conversion or derived values. No
 * state is shared between instances, and setters can be called in any order. Any field never set
 * keeps the Java default: 0 for int, 0.0 for double and null for String and List.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * Outermost holder of a status code, a message and a single DataBean. Callers must handle
 * getData() returning null, because nothing here creates a DataBean on their behalf.
 */
public class IndexHome3InteractorEntity {

    /**
     * Primitive int, so an instance whose code was never set reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called. Code that chains getData().getX() fails with a
     * NullPointerException on an instance built without it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held reference itself, so changes made through the returned DataBean are seen by
     * every other holder of this entity.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups four collections of differently shaped records. Three are lists and one is a single
     * paged object, so empty or missing data shows up differently: null or an empty list for the
     * three, and null for the paged object.
     */
    public static class DataBean {
        /**
         * The List fields keep whatever list is passed to their setters, including null. Getters
         * return that same list, so adding to or removing from it changes what this bean holds.
         */
        private List<LunboResponseBean> lunbo_response;
        private List<RewardDoctorListBean> reward_doctor_list;
        /**
         * Unlike its three siblings this is one object, not a list. Its page and totalpage fields
         * travel next to its own list of records.
         */
        private SaleJtysListBean sale_jtys_list;
        private List<ZhuanjiaDoctorListBean> zhuanjia_doctor_list;

        public List<LunboResponseBean> getLunbo_response() {
            return lunbo_response;
        }

        public List<RewardDoctorListBean> getReward_doctor_list() {
            return reward_doctor_list;
        }

        public SaleJtysListBean getSale_jtys_list() {
            return sale_jtys_list;
        }

        public List<ZhuanjiaDoctorListBean> getZhuanjia_doctor_list() {
            return zhuanjia_doctor_list;
        }

        public void setLunbo_response(List<LunboResponseBean> lunbo_response) {
            this.lunbo_response = lunbo_response;
        }

        public void setReward_doctor_list(List<RewardDoctorListBean> reward_doctor_list) {
            this.reward_doctor_list = reward_doctor_list;
        }

        public void setSale_jtys_list(SaleJtysListBean sale_jtys_list) {
            this.sale_jtys_list = sale_jtys_list;
        }

        public void setZhuanjia_doctor_list(List<ZhuanjiaDoctorListBean> zhuanjia_doctor_list) {
            this.zhuanjia_doctor_list = zhuanjia_doctor_list;
        }

        /**
         * Three-string record with no numeric fields. Any string, including null or empty, is
         * accepted and returned unchanged.
         */
        public static class LunboResponseBean {

            private String name;
            private String imageUrl;
            /**
             * Field and accessor names share this spelling. Renaming only one of them would break
             * code that calls getDeitailUrl or setDeitailUrl.
             */
            private String deitailUrl;

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getDeitailUrl() {
                return deitailUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setDeitailUrl(String deitailUrl) {
                this.deitailUrl = deitailUrl;
            }
        }

        /**
         * Record that mixes int and String fields. Int fields fall back to 0 when unset, while
         * String fields fall back to null, so the two kinds need different "missing" checks.
         */
        public static class RewardDoctorListBean {

            /**
             * Numeric id, unlike the String id fields in ListBean and ZhuanjiaDoctorListBean. Code
             * that compares ids across these record types has to convert one side.
             */
            private int docid;
            private String realname;
            private String job;
            private String photo;
            private String subject;
            /**
             * Stored as int, so a fractional amount cannot be held. Values above Integer.MAX_VALUE
             * cannot be represented, since the setter takes an int.
             */
            private int amount;
            private int diff;
            private String synopsis;
            private int h_num;
            private int paper;
            /**
             * Kept as text, not a number. Sorting or comparing scores needs parsing first, and a
             * non-numeric string here is accepted without complaint.
             */
            private String starscore;
            private String hosp_level;
            private String hospital;
            private String speciality;

            /**
             * Returns 0 both for an unset id and for an explicit 0, so 0 cannot serve as a "not
             * present" marker.
             */
            public int getDocid() {
                return docid;
            }

            public String getRealname() {
                return realname;
            }

            public String getJob() {
                return job;
            }

            public String getPhoto() {
                return photo;
            }

            public String getSubject() {
                return subject;
            }

            public int getAmount() {
                return amount;
            }

            public int getDiff() {
                return diff;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public int getH_num() {
                return h_num;
            }

            public int getPaper() {
                return paper;
            }

            public String getStarscore() {
                return starscore;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public String getHospital() {
                return hospital;
            }

            public String getSpeciality() {
                return speciality;
            }

            public void setDocid(int docid) {
                this.docid = docid;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setDiff(int diff) {
                this.diff = diff;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public void setH_num(int h_num) {
                this.h_num = h_num;
            }

            public void setPaper(int paper) {
                this.paper = paper;
            }

            public void setStarscore(String starscore) {
                this.starscore = starscore;
            }

            public void setHosp_level(String hosp_level) {
                this.hosp_level = hosp_level;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public void setSpeciality(String speciality) {
                this.speciality = speciality;
            }
        }

        /**
         * Paged wrapper: one page of records plus two int counters. Neither counter is checked
         * against the other or against the list size.
         */
        public static class SaleJtysListBean {

            /**
             * No check ties page to totalpage. A caller looping "while page < totalpage" must
             * handle both being 0 when unset, in which case the loop never runs.
             */
            private int page;
            private int totalpage;
            /**
             * May be null or empty independently of page and totalpage. A page number above 0 does
             * not guarantee records here.
             */
            private List<ListBean> list;

            public int getPage() {
                return page;
            }

            public int getTotalpage() {
                return totalpage;
            }

            /**
             * Returns the held list itself, not a copy, so sorting or filtering it in place
             * reorders or changes this object's data.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Flat record with many fields of mixed types. Several values that look numeric are
             * kept as String, such as servicenum, ordernum and ranknum, while others, such as
             * discount and the prices, are int or double.
             */
            public static class ListBean {

                private int discount;
                private String doctor_url;
                private String photo;
                private String realname;
                private String subject;
                private String nickname;
                private String status;
                /**
                 * Counts such as this and ordernum are Strings. Summing or comparing them needs
                 * parsing, and a null or non-numeric value must be handled by the caller.
                 */
                private String servicenum;
                private String ordernum;
                private String salestime;
                /**
                 * double, so a fractional score is kept. When unset it reads as 0.0.
                 */
                private double score;
                private String medal;
                private String city;
                private String province;
                private String hospital;
                private String address;
                private int timelistfree;
                private String hosp_level;
                /**
                 * String id, unlike the int docid in RewardDoctorListBean. The id and uid fields
                 * are both Strings with no relation enforced between them.
                 */
                private String id;
                private String job;
                private String depart;
                /**
                 * monprice and weekprice are int, while zheweekprice is double and zhemonprice is
                 * int. Arithmetic that mixes them promotes to double. For example, weekprice 30
                 * minus zheweekprice 24.5 gives 5.5.
                 */
                private int monprice;
                private int weekprice;
                private int lastnum;
                private String lasttime;
                /**
                 * The only price field typed double. Assigning it back into an int price field
                 * would need an explicit cast that drops the fraction, so 24.5 becomes 24.
                 */
                private double zheweekprice;
                /**
                 * int although its weekly counterpart is double. A fractional monthly value cannot
                 * be stored here.
                 */
                private int zhemonprice;
                private String uid;
                private String profess_job;
                private String subject2;
                private String ranknum;

                public int getDiscount() {
                    return discount;
                }

                public String getDoctor_url() {
                    return doctor_url;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getRealname() {
                    return realname;
                }

                public String getSubject() {
                    return subject;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getStatus() {
                    return status;
                }

                public String getServicenum() {
                    return servicenum;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public String getSalestime() {
                    return salestime;
                }

                public double getScore() {
                    return score;
                }

                public String getMedal() {
                    return medal;
                }

                public String getCity() {
                    return city;
                }

                public String getProvince() {
                    return province;
                }

                public String getHospital() {
                    return hospital;
                }

                public String getAddress() {
                    return address;
                }

                public int getTimelistfree() {
                    return timelistfree;
                }

                public String getHosp_level() {
                    return hosp_level;
                }

                public String getId() {
                    return id;
                }

                public String getJob() {
                    return job;
                }

                public String getDepart() {
                    return depart;
                }

                public int getMonprice() {
                    return monprice;
                }

                public int getWeekprice() {
                    return weekprice;
                }

                public int getLastnum() {
                    return lastnum;
                }

                public String getLasttime() {
                    return lasttime;
                }

                /**
                 * Returns the raw double. Formatting for display, such as rounding 24.5 or 24.333,
                 * is left to the caller.
                 */
                public double getZheweekprice() {
                    return zheweekprice;
                }

                public int getZhemonprice() {
                    return zhemonprice;
                }

                public String getUid() {
                    return uid;
                }

                public String getProfess_job() {
                    return profess_job;
                }

                public String getSubject2() {
                    return subject2;
                }

                public String getRanknum() {
                    return ranknum;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setDoctor_url(String doctor_url) {
                    this.doctor_url = doctor_url;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setServicenum(String servicenum) {
                    this.servicenum = servicenum;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public void setSalestime(String salestime) {
                    this.salestime = salestime;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public void setMedal(String medal) {
                    this.medal = medal;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setHospital(String hospital) {
                    this.hospital = hospital;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setTimelistfree(int timelistfree) {
                    this.timelistfree = timelistfree;
                }

                public void setHosp_level(String hosp_level) {
                    this.hosp_level = hosp_level;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setJob(String job) {
                    this.job = job;
                }

                public void setDepart(String depart) {
                    this.depart = depart;
                }

                public void setMonprice(int monprice) {
                    this.monprice = monprice;
                }

                public void setWeekprice(int weekprice) {
                    this.weekprice = weekprice;
                }

                public void setLastnum(int lastnum) {
                    this.lastnum = lastnum;
                }

                public void setLasttime(String lasttime) {
                    this.lasttime = lasttime;
                }

                public void setZheweekprice(double zheweekprice) {
                    this.zheweekprice = zheweekprice;
                }

                public void setZhemonprice(int zhemonprice) {
                    this.zhemonprice = zhemonprice;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setProfess_job(String profess_job) {
                    this.profess_job = profess_job;
                }

                public void setSubject2(String subject2) {
                    this.subject2 = subject2;
                }

                public void setRanknum(String ranknum) {
                    this.ranknum = ranknum;
                }
            }
        }

        /**
         * Record whose fields are all Strings except two nested lists, including flag-like fields
         * such as is_ask, is_plus, is_telask and is_promotion. Those flags are not parsed here, so
         * callers must decide how to treat any string value they hold, including null.
         */
        public static class ZhuanjiaDoctorListBean {

            /**
             * id, userid and doctor_id are separate String fields. Nothing here keeps them
             * consistent with each other.
             */
            private String id;
            private String name;
            private String depart;
            private String hospital;
            private String userid;
            private String goodat;
            private String level;
            private String doctor_id;
            private String info;
            private String uuidHospital;
            private String uuidDepart;
            private String expert_pic;
            private String is_telask;
            private String teach;
            private String telask_url;
            private String is_ask;
            private String is_plus;
            private String lel;
            private String help;
            private String title;
            /**
             * Rate and count fields such as score_rate and title_num are text. Numeric use
             * requires parsing by the caller.
             */
            private String score_rate;
            private String title_num;
            private String level_small;
            private String docimage;
            private String is_promotion;
            /**
             * Both nested lists can be null when unset. Code that iterates fee or time must check
             * for null before looping.
             */
            private List<FeeBean> fee;
            private List<TimeBean> time;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDepart() {
                return depart;
            }

            public String getHospital() {
                return hospital;
            }

            public String getUserid() {
                return userid;
            }

            public String getGoodat() {
                return goodat;
            }

            public String getLevel() {
                return level;
            }

            public String getDoctor_id() {
                return doctor_id;
            }

            public String getInfo() {
                return info;
            }

            public String getUuidHospital() {
                return uuidHospital;
            }

            public String getUuidDepart() {
                return uuidDepart;
            }

            public String getExpert_pic() {
                return expert_pic;
            }

            public String getIs_telask() {
                return is_telask;
            }

            public String getTeach() {
                return teach;
            }

            public String getTelask_url() {
                return telask_url;
            }

            public String getIs_ask() {
                return is_ask;
            }

            public String getIs_plus() {
                return is_plus;
            }

            public String getLel() {
                return lel;
            }

            public String getHelp() {
                return help;
            }

            public String getTitle() {
                return title;
            }

            public String getScore_rate() {
                return score_rate;
            }

            public String getTitle_num() {
                return title_num;
            }

            public String getLevel_small() {
                return level_small;
            }

            public String getDocimage() {
                return docimage;
            }

            public String getIs_promotion() {
                return is_promotion;
            }

            /**
             * Returns the held list reference, so edits to it change this record's fee list in
             * place.
             */
            public List<FeeBean> getFee() {
                return fee;
            }

            public List<TimeBean> getTime() {
                return time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDepart(String depart) {
                this.depart = depart;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setGoodat(String goodat) {
                this.goodat = goodat;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setDoctor_id(String doctor_id) {
                this.doctor_id = doctor_id;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setUuidHospital(String uuidHospital) {
                this.uuidHospital = uuidHospital;
            }

            public void setUuidDepart(String uuidDepart) {
                this.uuidDepart = uuidDepart;
            }

            public void setExpert_pic(String expert_pic) {
                this.expert_pic = expert_pic;
            }

            public void setIs_telask(String is_telask) {
                this.is_telask = is_telask;
            }

            public void setTeach(String teach) {
                this.teach = teach;
            }

            public void setTelask_url(String telask_url) {
                this.telask_url = telask_url;
            }

            public void setIs_ask(String is_ask) {
                this.is_ask = is_ask;
            }

            public void setIs_plus(String is_plus) {
                this.is_plus = is_plus;
            }

            public void setLel(String lel) {
                this.lel = lel;
            }

            public void setHelp(String help) {
                this.help = help;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setScore_rate(String score_rate) {
                this.score_rate = score_rate;
            }

            public void setTitle_num(String title_num) {
                this.title_num = title_num;
            }

            public void setLevel_small(String level_small) {
                this.level_small = level_small;
            }

            public void setDocimage(String docimage) {
                this.docimage = docimage;
            }

            public void setIs_promotion(String is_promotion) {
                this.is_promotion = is_promotion;
            }

            public void setFee(List<FeeBean> fee) {
                this.fee = fee;
            }

            public void setTime(List<TimeBean> time) {
                this.time = time;
            }

            /**
             * Price entry held as five Strings. No numeric relation between old_price and price is
             * enforced, so price may equal or exceed old_price.
             */
            public static class FeeBean {

                private String time;
                private String type;
                /**
                 * Prices are text in this record, whereas ListBean keeps its prices as int or
                 * double. Comparing prices across the two needs parsing first.
                 */
                private String old_price;
                private String price;
                /**
                 * Shares its name with the is_promotion field on the enclosing
                 * ZhuanjiaDoctorListBean. The two are stored separately and are not kept in sync.
                 */
                private String is_promotion;

                public String getTime() {
                    return time;
                }

                public String getType() {
                    return type;
                }

                public String getOld_price() {
                    return old_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getIs_promotion() {
                    return is_promotion;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setOld_price(String old_price) {
                    this.old_price = old_price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setIs_promotion(String is_promotion) {
                    this.is_promotion = is_promotion;
                }
            }

            /**
             * Time-slot entry with three Strings. start_time is not checked to come before
             * end_time, and week is not restricted to any set of values.
             */
            public static class TimeBean {

                private String week;
                /**
                 * Times are plain text. Ordering slots by start_time relies on string comparison
                 * unless the caller parses them, so "9:00" sorts after "10:00".
                 */
                private String start_time;
                private String end_time;

                public String getWeek() {
                    return week;
                }

                public String getStart_time() {
                    return start_time;
                }

                /**
                 * Returns the string exactly as stored, including null when never set.
                 */
                public String getEnd_time() {
                    return end_time;
                }

                public void setWeek(String week) {
                    this.week = week;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }
            }
        }
    }
}
