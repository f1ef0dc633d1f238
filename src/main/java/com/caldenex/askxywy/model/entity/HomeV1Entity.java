/*
 * Holds a tree of plain mutable objects whose only behaviour is getters and setters. The root
 * carries an int code, a String msg and one DataBean. DataBean holds lists and single instances of
 * the nested bean types, several of which nest further down to ShareBean, FeeBean and TimeBean.
 * Every type has only Java's implicit no-arg constructor, so each object starts with 0, 0.0 or
 * null in every field and is filled purely by setter calls. Readers then walk the tree through
 * getters, and nothing enforces a call order, required fields or agreement between related fields.
 * Setters store the references they are given and getters hand back those same objects, so lists
 * and nested beans are shared between this tree and whoever built or reads it.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * Only the three root fields live here. Every nested type is a static member class, so it can be
 * built on its own, e.g. new HomeV1Entity.DataBean(), and holds no hidden reference to a
 * HomeV1Entity.
 */
public class HomeV1Entity {

    /**
     * As a primitive int, code reads 0 both when 0 was set and when setCode was never called, so
     * this object alone cannot tell those two cases apart.
     */
    private int code;
    /**
     * data is the only path to every nested list. If it is null, a chain such as
     * getData().getArticle_list() throws NullPointerException before any list is reached, so check
     * it first.
     */
    private DataBean data;
    /**
     * msg has no default text and stays null until setMsg runs, so string operations on getMsg()
     * need a null check.
     */
    private String msg;



    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given DataBean reference without copying. Later changes made through the caller's
     * reference show up here, and passing null cuts off the whole nested tree at once.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups five List fields and two single objects. Its getters return the stored references, so
     * two readers of the same DataBean see each other's changes to any list.
     */
    public static class DataBean {
        /**
         * Code that reads these objects by field or accessor name through reflection depends on
         * these exact spellings, underscores included, so a rename here has to be matched wherever
         * such names are used.
         */
        private List<LunboResponseBean> lunbo_response;
        private List<QuanziListBean> quanzi_list;
        private List<ArticleListBean> article_list;
        /**
         * Despite the _list suffix, topline_list is one ToplineListBean, not a List; its items sit
         * a level down in getViews().
         */
        private ToplineListBean topline_list;
        /**
         * Entries here keep every scalar field as a String. Entries of reward_doctor_list instead
         * use int for docid, amount, diff, h_num and paper.
         */
        private List<ZhuanjiaDoctorListBean> zhuanjia_doctor_list;

        private List<RewardDoctorListBean> reward_doctor_list;
        /**
         * Also a single object despite its name; its items come from getList(), alongside the page
         * and totalpage ints.
         */
        private SaleJtysListBean sale_jtys_list;


        /**
         * Returns the stored list itself, not a copy, so add or remove calls on the result change
         * this bean. It returns null until setArticle_list is called, so iterate only after a null
         * check.
         */
        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        public List<LunboResponseBean> getLunbo_response() {
            return lunbo_response;
        }

        public List<QuanziListBean> getQuanzi_list() {
            return quanzi_list;
        }

        public List<RewardDoctorListBean> getReward_doctor_list() {
            return reward_doctor_list;
        }

        public SaleJtysListBean getSale_jtys_list() {
            return sale_jtys_list;
        }

        public ToplineListBean getTopline_list() {
            return topline_list;
        }

        public List<ZhuanjiaDoctorListBean> getZhuanjia_doctor_list() {
            return zhuanjia_doctor_list;
        }

        /**
         * Keeps the caller's list object as is; if that list is unmodifiable, later writes through
         * getArticle_list() throw UnsupportedOperationException.
         */
        public void setArticle_list(List<ArticleListBean> article_list) {
            this.article_list = article_list;
        }

        public void setLunbo_response(List<LunboResponseBean> lunbo_response) {
            this.lunbo_response = lunbo_response;
        }

        public void setQuanzi_list(List<QuanziListBean> quanzi_list) {
            this.quanzi_list = quanzi_list;
        }

        public void setReward_doctor_list(List<RewardDoctorListBean> reward_doctor_list) {
            this.reward_doctor_list = reward_doctor_list;
        }

        public void setSale_jtys_list(SaleJtysListBean sale_jtys_list) {
            this.sale_jtys_list = sale_jtys_list;
        }

        public void setTopline_list(ToplineListBean topline_list) {
            this.topline_list = topline_list;
        }

        public void setZhuanjia_doctor_list(List<ZhuanjiaDoctorListBean> zhuanjia_doctor_list) {
            this.zhuanjia_doctor_list = zhuanjia_doctor_list;
        }

        /**
         * Pairs one page of ListBean entries with the page and totalpage ints. Both start at 0, so
         * an unset bean reads page 0 of 0, and nothing here checks page against totalpage or
         * against the list size.
         */
        public static class SaleJtysListBean {

            private int page;
            private int totalpage;
            /**
             * Null until setList runs. An empty list and a null list are different states, and
             * only the null one makes a for-each loop throw NullPointerException.
             */
            private List<ListBean> list;

            public int getPage() {
                return page;
            }

            public int getTotalpage() {
                return totalpage;
            }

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
             * A flat record of 33 fields mixing String, int and one double. It has no derived
             * values, so any total or display text must be computed by the caller from these raw
             * fields.
             */
            public static class ListBean {

                private String address;
                private String city;
                private String depart;
                /**
                 * discount is an int, so it holds whole numbers only and reads 0 when never set;
                 * an int division by getDiscount() throws ArithmeticException in that case.
                 */
                private int discount;
                private String doctor_url;
                private String hosp_level;
                private String hospital;
                /**
                 * id is a String here, while ArticleListBean and ViewsBean keep id as int, so
                 * matching ids across these types needs a conversion, e.g.
                 * String.valueOf(42).equals(getId()) to test against the text "42".
                 */
                private String id;
                private String job;
                private int lastnum;
                private String lasttime;
                private String medal;
                private int monprice;
                private String nickname;
                private String ordernum;
                private String phone;
                private String photo;
                private String profess_job;
                private String province;
                /**
                 * ranknum is text, so String.compareTo orders it by characters, not magnitude:
                 * "9".compareTo("10") is positive, placing 9 after 10. Parse it with
                 * Integer.parseInt first when numeric order is wanted; that call throws
                 * NumberFormatException on non-digit text.
                 */
                private String ranknum;
                private String realname;
                private String salestime;
                /**
                 * Like ranknum, score is a String, so the same parsing applies before any numeric
                 * comparison, and equality must use equals rather than ==, which compares
                 * references.
                 */
                private String score;
                private String servicenum;
                private String speciality;
                private String status;
                private String subject;
                private String subject2;
                /**
                 * timelistfree is an int, not a boolean, so it starts at 0 and any test on it
                 * compares against a number.
                 */
                private int timelistfree;
                private String uid;
                private int weekprice;
                private int zhemonprice;
                /**
                 * zheweekprice is the only double here. Java promotes mixed arithmetic to double,
                 * so getWeekprice() + getZheweekprice() with 30 and 12.5 yields 42.5, whereas
                 * int-only arithmetic such as getMonprice() / 2 with 45 yields 22, dropping the
                 * fraction.
                 */
                private double zheweekprice;

                public String getAddress() {
                    return address;
                }

                public String getCity() {
                    return city;
                }

                public String getDepart() {
                    return depart;
                }

                public int getDiscount() {
                    return discount;
                }

                public String getDoctor_url() {
                    return doctor_url;
                }

                public String getHosp_level() {
                    return hosp_level;
                }

                public String getHospital() {
                    return hospital;
                }

                public String getId() {
                    return id;
                }

                public String getJob() {
                    return job;
                }

                public int getLastnum() {
                    return lastnum;
                }

                public String getLasttime() {
                    return lasttime;
                }

                public String getMedal() {
                    return medal;
                }

                public int getMonprice() {
                    return monprice;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getProfess_job() {
                    return profess_job;
                }

                public String getProvince() {
                    return province;
                }

                public String getRanknum() {
                    return ranknum;
                }

                public String getRealname() {
                    return realname;
                }

                public String getSalestime() {
                    return salestime;
                }

                public String getScore() {
                    return score;
                }

                public String getServicenum() {
                    return servicenum;
                }

                public String getSpeciality() {
                    return speciality;
                }

                public String getStatus() {
                    return status;
                }

                public String getSubject() {
                    return subject;
                }

                public String getSubject2() {
                    return subject2;
                }

                public int getTimelistfree() {
                    return timelistfree;
                }

                public String getUid() {
                    return uid;
                }

                public int getWeekprice() {
                    return weekprice;
                }

                public int getZhemonprice() {
                    return zhemonprice;
                }

                /**
                 * Returns the raw double, 0.0 when unset. Printed directly it shows a decimal
                 * part, e.g. 20.0 rather than 20, so display code must format it itself.
                 */
                public double getZheweekprice() {
                    return zheweekprice;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setDepart(String depart) {
                    this.depart = depart;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setDoctor_url(String doctor_url) {
                    this.doctor_url = doctor_url;
                }

                public void setHosp_level(String hosp_level) {
                    this.hosp_level = hosp_level;
                }

                public void setHospital(String hospital) {
                    this.hospital = hospital;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setJob(String job) {
                    this.job = job;
                }

                public void setLastnum(int lastnum) {
                    this.lastnum = lastnum;
                }

                public void setLasttime(String lasttime) {
                    this.lasttime = lasttime;
                }

                public void setMedal(String medal) {
                    this.medal = medal;
                }

                public void setMonprice(int monprice) {
                    this.monprice = monprice;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public void setProfess_job(String profess_job) {
                    this.profess_job = profess_job;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setRanknum(String ranknum) {
                    this.ranknum = ranknum;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public void setSalestime(String salestime) {
                    this.salestime = salestime;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setServicenum(String servicenum) {
                    this.servicenum = servicenum;
                }

                public void setSpeciality(String speciality) {
                    this.speciality = speciality;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public void setSubject2(String subject2) {
                    this.subject2 = subject2;
                }

                public void setTimelistfree(int timelistfree) {
                    this.timelistfree = timelistfree;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setWeekprice(int weekprice) {
                    this.weekprice = weekprice;
                }

                public void setZhemonprice(int zhemonprice) {
                    this.zhemonprice = zhemonprice;
                }

                /**
                 * Accepts any double, negatives, NaN and infinities included; no range check runs
                 * here.
                 */
                public void setZheweekprice(double zheweekprice) {
                    this.zheweekprice = zheweekprice;
                }
            }
        }

        /**
         * Here docid is an int, while ZhuanjiaDoctorListBean keeps doctor_id as a String. If
         * entries of the two lists are matched, one side needs converting, e.g.
         * Integer.parseInt(doctor_id), which throws NumberFormatException on non-digit text.
         */
        public static class RewardDoctorListBean {

            private int amount;
            /**
             * diff is a signed int and nothing here limits it, so readers should not assume it is
             * positive or non-zero.
             */
            private int diff;
            private int docid;
            private int h_num;
            private String hosp_level;
            private String hospital;
            private String job;
            private int paper;
            private String photo;
            private String realname;
            private String speciality;
            /**
             * starscore is a String. Reading it as a number needs Double.parseDouble, which throws
             * NumberFormatException on non-numeric text and NullPointerException when the field
             * was never set.
             */
            private String starscore;
            private String subject;
            private String synopsis;

            public int getAmount() {
                return amount;
            }

            public int getDiff() {
                return diff;
            }

            public int getDocid() {
                return docid;
            }

            public int getH_num() {
                return h_num;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public String getHospital() {
                return hospital;
            }

            public String getJob() {
                return job;
            }

            public int getPaper() {
                return paper;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRealname() {
                return realname;
            }

            public String getSpeciality() {
                return speciality;
            }

            public String getStarscore() {
                return starscore;
            }

            public String getSubject() {
                return subject;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setDiff(int diff) {
                this.diff = diff;
            }

            public void setDocid(int docid) {
                this.docid = docid;
            }

            public void setH_num(int h_num) {
                this.h_num = h_num;
            }

            public void setHosp_level(String hosp_level) {
                this.hosp_level = hosp_level;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public void setPaper(int paper) {
                this.paper = paper;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setSpeciality(String speciality) {
                this.speciality = speciality;
            }

            public void setStarscore(String starscore) {
                this.starscore = starscore;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }
        }

        /**
         * Holds three Strings and nothing else. Each is null until set, so code that loads
         * imageUrl or opens deitailUrl needs a null check per field.
         */
        public static class LunboResponseBean {

            private String deitailUrl;
            private String imageUrl;
            private String name;

            /**
             * The spelling deitailUrl is shared by the field and both accessors, and callers must
             * use getDeitailUrl and setDeitailUrl exactly as written.
             */
            public String getDeitailUrl() {
                return deitailUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public void setDeitailUrl(String deitailUrl) {
                this.deitailUrl = deitailUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Mixes String identifiers and links with one int, comments. Setting fields one at a time
         * leaves the rest at null or 0, so a partly filled entry is a normal state that readers
         * must tolerate.
         */
        public static class QuanziListBean {

            private String cid;
            private String circle_name;
            private String circle_url;
            private int comments;
            private String content;
            private String subject;
            private String url;

            public String getCid() {
                return cid;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public String getCircle_url() {
                return circle_url;
            }

            public int getComments() {
                return comments;
            }

            public String getContent() {
                return content;
            }

            public String getSubject() {
                return subject;
            }

            public String getUrl() {
                return url;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            public void setCircle_url(String circle_url) {
                this.circle_url = circle_url;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Nine of its fields are int and four are String, plus one nested AdvertisementBean and
         * the List<String> photo. The two nested parts stay null until set, even when every scalar
         * is filled.
         */
        public static class ArticleListBean {

            private AdvertisementBean advertisement;
            private String commentList_url;
            private int commentNum;
            /**
             * createtime is an int here but a String in TJsonBean, so comparing the two needs a
             * conversion, e.g. Integer.parseInt on the String side.
             */
            private int createtime;
            private int hot;
            private int id;
            /**
             * isCollection and isPraise are int rather than boolean, so flag tests compare with a
             * number, and an unset article reads 0 for both.
             */
            private int isCollection;
            private int isPraise;
            private int mediaid;
            /**
             * meidaName keeps that spelling in the field and both accessors and is separate from
             * the int mediaid; nothing here keeps the two consistent.
             */
            private String meidaName;
            private int model;
            private String title;
            private int type;
            private String url;
            /**
             * photo may be null or empty; check both before calling photo.get(0), which throws
             * IndexOutOfBoundsException on an empty list.
             */
            private List<String> photo;

            /**
             * Returns null when no AdvertisementBean was set, so each article must be checked
             * before its advertisement fields are read.
             */
            public AdvertisementBean getAdvertisement() {
                return advertisement;
            }

            public String getCommentList_url() {
                return commentList_url;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getCreatetime() {
                return createtime;
            }

            public int getHot() {
                return hot;
            }

            public int getId() {
                return id;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public int getMediaid() {
                return mediaid;
            }

            public String getMeidaName() {
                return meidaName;
            }

            public int getModel() {
                return model;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public List<String> getPhoto() {
                return photo;
            }

            public void setPhoto(List<String> photo) {
                this.photo = photo;
            }

            public void setAdvertisement(AdvertisementBean advertisement) {
                this.advertisement = advertisement;
            }

            public void setCommentList_url(String commentList_url) {
                this.commentList_url = commentList_url;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public void setMediaid(int mediaid) {
                this.mediaid = mediaid;
            }

            public void setMeidaName(String meidaName) {
                this.meidaName = meidaName;
            }

            public void setModel(int model) {
                this.model = model;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Static, so it is built as new
             * HomeV1Entity.DataBean.ArticleListBean.AdvertisementBean() with no link back to the
             * article holding it. One instance set on two articles is shared by both.
             */
            public static class AdvertisementBean {

                private String areaname;
                private String docname;
                private String goodat;
                private String image;
                /**
                 * tagid is the only int here; the other seven fields are Strings that stay null
                 * until set.
                 */
                private int tagid;
                private String teamname;
                private String title;
                private String url;

                public String getAreaname() {
                    return areaname;
                }

                public String getDocname() {
                    return docname;
                }

                public String getGoodat() {
                    return goodat;
                }

                public String getImage() {
                    return image;
                }

                public int getTagid() {
                    return tagid;
                }

                public String getTeamname() {
                    return teamname;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public void setAreaname(String areaname) {
                    this.areaname = areaname;
                }

                public void setDocname(String docname) {
                    this.docname = docname;
                }

                public void setGoodat(String goodat) {
                    this.goodat = goodat;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setTagid(int tagid) {
                    this.tagid = tagid;
                }

                public void setTeamname(String teamname) {
                    this.teamname = teamname;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Wraps the views list with an int index. The two are set separately and nothing ties one
         * to the other.
         */
        public static class ToplineListBean {

            /**
             * index starts at 0 and is not checked against views. If it is used to pick an entry,
             * test 0 <= index < views.size() first, since views.get(3) on a three-item list throws
             * IndexOutOfBoundsException.
             */
            private int index;
            private List<ViewsBean> views;

            public int getIndex() {
                return index;
            }

            public List<ViewsBean> getViews() {
                return views;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setViews(List<ViewsBean> views) {
                this.views = views;
            }

            /**
             * t_json is typed TJsonBean, an object rather than a String, so its content is read
             * through getT_json() and that bean's getters. createtime, intime and t_cid here are
             * ints.
             */
            public static class ViewsBean {

                private int createtime;
                private int id;
                private int intime;
                private String t_catalog;
                private int t_cid;
                private String t_from;
                private TJsonBean t_json;

                public int getCreatetime() {
                    return createtime;
                }

                public int getId() {
                    return id;
                }

                public int getIntime() {
                    return intime;
                }

                public String getT_catalog() {
                    return t_catalog;
                }

                public int getT_cid() {
                    return t_cid;
                }

                public String getT_from() {
                    return t_from;
                }

                public TJsonBean getT_json() {
                    return t_json;
                }

                public void setCreatetime(int createtime) {
                    this.createtime = createtime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntime(int intime) {
                    this.intime = intime;
                }

                public void setT_catalog(String t_catalog) {
                    this.t_catalog = t_catalog;
                }

                public void setT_cid(int t_cid) {
                    this.t_cid = t_cid;
                }

                public void setT_from(String t_from) {
                    this.t_from = t_from;
                }

                public void setT_json(TJsonBean t_json) {
                    this.t_json = t_json;
                }

                /**
                 * Every scalar field here is a String, createtime included, unlike the int
                 * createtime on ViewsBean. image is a List<String> and share a nested ShareBean,
                 * and both are null until set.
                 */
                public static class TJsonBean {

                    private String category;
                    private String content;
                    private String createtime;
                    private String from;
                    private String name;
                    private ShareBean share;
                    private String title;
                    private String url;
                    private String useravatar;
                    private List<String> image;

                    public String getCategory() {
                        return category;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getCreatetime() {
                        return createtime;
                    }

                    public String getFrom() {
                        return from;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * Returns null when unset, so a chain such as getShare().getLink() needs a
                     * check on the ShareBean first.
                     */
                    public ShareBean getShare() {
                        return share;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getUseravatar() {
                        return useravatar;
                    }

                    public List<String> getImage() {
                        return image;
                    }

                    public void setCategory(String category) {
                        this.category = category;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setCreatetime(String createtime) {
                        this.createtime = createtime;
                    }

                    public void setFrom(String from) {
                        this.from = from;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setShare(ShareBean share) {
                        this.share = share;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public void setUseravatar(String useravatar) {
                        this.useravatar = useravatar;
                    }

                    public void setImage(List<String> image) {
                        this.image = image;
                    }

                    /**
                     * Four String fields with no other state. Being static, it holds no reference
                     * to the TJsonBean that contains it, so one instance can be set on several.
                     */
                    public static class ShareBean {

                        private String content;
                        private String img;
                        private String link;
                        private String title;

                        public String getContent() {
                            return content;
                        }

                        public String getImg() {
                            return img;
                        }

                        public String getLink() {
                            return link;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }

                        public void setImg(String img) {
                            this.img = img;
                        }

                        public void setLink(String link) {
                            this.link = link;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }
                    }
                }
            }
        }

        /**
         * Every scalar field is a String, is_ask, is_plus, is_promotion and is_telask included.
         * Tests on them should use equals, e.g. expected.equals(getIs_ask()), which returns false
         * instead of throwing when the field is null; == would compare references.
         */
        public static class ZhuanjiaDoctorListBean {

            private String depart;
            private String docimage;
            /**
             * doctor_id, id and userid are three separate String fields that nothing here relates,
             * so code must pick the one it needs deliberately.
             */
            private String doctor_id;
            private String expert_pic;
            private String goodat;
            private String help;
            private String hospital;
            private String id;
            private String info;
            private String is_ask;
            private String is_plus;
            private String is_promotion;
            private String is_telask;
            private String lel;
            private String level;
            private String level_small;
            private String name;
            /**
             * score_rate is text, so numeric use needs parsing, with the NumberFormatException and
             * null cases that brings.
             */
            private String score_rate;
            private String teach;
            private String telask_url;
            private String title;
            private String title_num;
            private String userid;
            private String uuidDepart;
            private String uuidHospital;
            /**
             * fee and time are independent lists with no index relation between them; each may be
             * null or empty on its own.
             */
            private List<FeeBean> fee;
            private List<TimeBean> time;

            public String getDepart() {
                return depart;
            }

            public String getDocimage() {
                return docimage;
            }

            public String getDoctor_id() {
                return doctor_id;
            }

            public String getExpert_pic() {
                return expert_pic;
            }

            public String getGoodat() {
                return goodat;
            }

            public String getHelp() {
                return help;
            }

            public String getHospital() {
                return hospital;
            }

            public String getId() {
                return id;
            }

            public String getInfo() {
                return info;
            }

            public String getIs_ask() {
                return is_ask;
            }

            public String getIs_plus() {
                return is_plus;
            }

            public String getIs_promotion() {
                return is_promotion;
            }

            public String getIs_telask() {
                return is_telask;
            }

            public String getLel() {
                return lel;
            }

            public String getLevel() {
                return level;
            }

            public String getLevel_small() {
                return level_small;
            }

            public String getName() {
                return name;
            }

            public String getScore_rate() {
                return score_rate;
            }

            public String getTeach() {
                return teach;
            }

            public String getTelask_url() {
                return telask_url;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_num() {
                return title_num;
            }

            public String getUserid() {
                return userid;
            }

            public String getUuidDepart() {
                return uuidDepart;
            }

            public String getUuidHospital() {
                return uuidHospital;
            }

            public List<FeeBean> getFee() {
                return fee;
            }

            public List<TimeBean> getTime() {
                return time;
            }

            public void setDepart(String depart) {
                this.depart = depart;
            }

            public void setDocimage(String docimage) {
                this.docimage = docimage;
            }

            public void setDoctor_id(String doctor_id) {
                this.doctor_id = doctor_id;
            }

            public void setExpert_pic(String expert_pic) {
                this.expert_pic = expert_pic;
            }

            public void setGoodat(String goodat) {
                this.goodat = goodat;
            }

            public void setHelp(String help) {
                this.help = help;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setIs_ask(String is_ask) {
                this.is_ask = is_ask;
            }

            public void setIs_plus(String is_plus) {
                this.is_plus = is_plus;
            }

            public void setIs_promotion(String is_promotion) {
                this.is_promotion = is_promotion;
            }

            public void setIs_telask(String is_telask) {
                this.is_telask = is_telask;
            }

            public void setLel(String lel) {
                this.lel = lel;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLevel_small(String level_small) {
                this.level_small = level_small;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore_rate(String score_rate) {
                this.score_rate = score_rate;
            }

            public void setTeach(String teach) {
                this.teach = teach;
            }

            public void setTelask_url(String telask_url) {
                this.telask_url = telask_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle_num(String title_num) {
                this.title_num = title_num;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setUuidDepart(String uuidDepart) {
                this.uuidDepart = uuidDepart;
            }

            public void setUuidHospital(String uuidHospital) {
                this.uuidHospital = uuidHospital;
            }

            public void setFee(List<FeeBean> fee) {
                this.fee = fee;
            }

            public void setTime(List<TimeBean> time) {
                this.time = time;
            }

            /**
             * price and old_price are Strings, so comparing them as text misleads:
             * "100".compareTo("99") is negative though 100 is larger. Parse both, e.g. with new
             * java.math.BigDecimal, before comparing or subtracting.
             */
            public static class FeeBean {

                /**
                 * This is_promotion is separate from the one on ZhuanjiaDoctorListBean, and
                 * nothing keeps the two in agreement.
                 */
                private String is_promotion;
                private String old_price;
                private String price;
                private String time;
                private String type;

                public String getIs_promotion() {
                    return is_promotion;
                }

                public String getOld_price() {
                    return old_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getTime() {
                    return time;
                }

                public String getType() {
                    return type;
                }

                public void setIs_promotion(String is_promotion) {
                    this.is_promotion = is_promotion;
                }

                public void setOld_price(String old_price) {
                    this.old_price = old_price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * start_time and end_time are Strings, and nothing checks that one precedes the other.
             * Text comparison orders them correctly only when the format has fixed width, since
             * "9:00".compareTo("10:00") is positive.
             */
            public static class TimeBean {

                private String end_time;
                private String start_time;
                /**
                 * week is a String with no range check, so any text may be stored.
                 */
                private String week;

                public String getEnd_time() {
                    return end_time;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getWeek() {
                    return week;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public void setWeek(String week) {
                    this.week = week;
                }
            }
        }
    }
}
