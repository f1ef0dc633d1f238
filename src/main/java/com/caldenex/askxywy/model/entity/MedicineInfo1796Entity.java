/*
 * Holds a response with an int code, a text message and one DataBean describing a single medicine.
 * DataBean keeps the medicine's text sections as plain Strings, and seventeen of them have a
 * partner field with the same stem plus _name, while id, name, imagesMain and nameCompany stand
 * alone. Each field of a pair is set and read through its own accessors and nothing in the code
 * ties a section to its partner, so a caller must fill and read both. All accessors pass values
 * through unchanged.
 */
package com.caldenex.askxywy.model.entity;

public class MedicineInfo1796Entity {

    /**
     * Defaults to 0 when never set; no range check is applied.
     */
    private int code;
    private String msg;
    /**
     * A single DataBean rather than a list; null until setData is called.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own; every String field starts null and id starts
     * at 0.
     */
    public static class DataBean {
        /**
         * A primitive int, so an absent value reads as 0 rather than null, which cannot be told
         * apart from a real id of 0.
         */
        private int id;
        private String name;
        /**
         * Sections such as elements and characters are free text; nothing here limits their length
         * or format.
         */
        private String elements;
        private String characters;
        private String pharmacology;
        private String pharmacokinetics;
        /**
         * The spellings useage and druginteration are part of the field and accessor names, so
         * renaming them breaks every caller that uses those names.
         */
        private String useage;
        private String overdose;
        private String taboo;
        private String druginteration;
        /**
         * attentions, reaction and the three population sections below follow the same pattern:
         * text only, each with a _name partner.
         */
        private String attentions;
        private String reaction;
        private String children;
        private String woman;
        private String oldman;
        private String storage;
        /**
         * Both this field and its partner dosages_str_name keep the underscore in their accessor
         * names too.
         */
        private String dosages_str;
        /**
         * A single String, not a list, so only one value fits here.
         */
        private String imagesMain;
        private String nameCommon;
        /**
         * Has no _name partner, unlike nameCommon.
         */
        private String nameCompany;
        /**
         * Declared last among the sections while its partner efficacy_name opens the block below;
         * declaration order has no effect on the accessors.
         */
        private String efficacy;


        /**
         * Each _name field pairs with the section of the same stem, for example taboo_name with
         * taboo; the two are stored independently, so setting one leaves the other null.
         */
        private String efficacy_name;
        private String elements_name;
        private String characters_name;
        private String pharmacology_name;
        private String pharmacokinetics_name;
        private String useage_name;
        private String overdose_name;
        private String taboo_name;
        private String druginteration_name;
        private String attentions_name;
        private String reaction_name;
        private String children_name;
        private String woman_name;
        private String oldman_name;
        private String storage_name;
        private String dosages_str_name;
        /**
         * Last of the seventeen partners; name, imagesMain and nameCompany have none.
         */
        private String nameCommon_name;

        /**
         * Returns whatever was last passed to setEfficacy_name, or null if it was never called.
         */
        public String getEfficacy_name() {
            return efficacy_name;
        }

        public void setEfficacy_name(String efficacy_name) {
            this.efficacy_name = efficacy_name;
        }

        public String getElements_name() {
            return elements_name;
        }

        public void setElements_name(String elements_name) {
            this.elements_name = elements_name;
        }

        public String getCharacters_name() {
            return characters_name;
        }

        public void setCharacters_name(String characters_name) {
            this.characters_name = characters_name;
        }

        public String getPharmacology_name() {
            return pharmacology_name;
        }

        public void setPharmacology_name(String pharmacology_name) {
            this.pharmacology_name = pharmacology_name;
        }

        public String getPharmacokinetics_name() {
            return pharmacokinetics_name;
        }

        public void setPharmacokinetics_name(String pharmacokinetics_name) {
            this.pharmacokinetics_name = pharmacokinetics_name;
        }

        /**
         * Pairs with getUseage further down; both keep the useage spelling.
         */
        public String getUseage_name() {
            return useage_name;
        }

        public void setUseage_name(String useage_name) {
            this.useage_name = useage_name;
        }

        public String getOverdose_name() {
            return overdose_name;
        }

        public void setOverdose_name(String overdose_name) {
            this.overdose_name = overdose_name;
        }

        public String getTaboo_name() {
            return taboo_name;
        }

        public void setTaboo_name(String taboo_name) {
            this.taboo_name = taboo_name;
        }

        public String getDruginteration_name() {
            return druginteration_name;
        }

        public void setDruginteration_name(String druginteration_name) {
            this.druginteration_name = druginteration_name;
        }

        public String getAttentions_name() {
            return attentions_name;
        }

        public void setAttentions_name(String attentions_name) {
            this.attentions_name = attentions_name;
        }

        public String getReaction_name() {
            return reaction_name;
        }

        public void setReaction_name(String reaction_name) {
            this.reaction_name = reaction_name;
        }

        public String getChildren_name() {
            return children_name;
        }

        public void setChildren_name(String children_name) {
            this.children_name = children_name;
        }

        public String getWoman_name() {
            return woman_name;
        }

        public void setWoman_name(String woman_name) {
            this.woman_name = woman_name;
        }

        public String getOldman_name() {
            return oldman_name;
        }

        public void setOldman_name(String oldman_name) {
            this.oldman_name = oldman_name;
        }

        public String getStorage_name() {
            return storage_name;
        }

        public void setStorage_name(String storage_name) {
            this.storage_name = storage_name;
        }

        public String getDosages_str_name() {
            return dosages_str_name;
        }

        public void setDosages_str_name(String dosages_str_name) {
            this.dosages_str_name = dosages_str_name;
        }

        public String getNameCommon_name() {
            return nameCommon_name;
        }

        public void setNameCommon_name(String nameCommon_name) {
            this.nameCommon_name = nameCommon_name;
        }

        /**
         * Reads the primitive field, so this never returns null.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * name is separate from nameCommon and nameCompany; setting one does not fill the others.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getElements() {
            return elements;
        }

        public void setElements(String elements) {
            this.elements = elements;
        }

        public String getCharacters() {
            return characters;
        }

        public void setCharacters(String characters) {
            this.characters = characters;
        }

        public String getPharmacology() {
            return pharmacology;
        }

        public void setPharmacology(String pharmacology) {
            this.pharmacology = pharmacology;
        }

        public String getPharmacokinetics() {
            return pharmacokinetics;
        }

        public void setPharmacokinetics(String pharmacokinetics) {
            this.pharmacokinetics = pharmacokinetics;
        }

        public String getUseage() {
            return useage;
        }

        public void setUseage(String useage) {
            this.useage = useage;
        }

        public String getOverdose() {
            return overdose;
        }

        public void setOverdose(String overdose) {
            this.overdose = overdose;
        }

        public String getTaboo() {
            return taboo;
        }

        public void setTaboo(String taboo) {
            this.taboo = taboo;
        }

        /**
         * Returns the druginteration section; its partner text comes from getDruginteration_name.
         */
        public String getDruginteration() {
            return druginteration;
        }

        public void setDruginteration(String druginteration) {
            this.druginteration = druginteration;
        }

        public String getAttentions() {
            return attentions;
        }

        public void setAttentions(String attentions) {
            this.attentions = attentions;
        }

        public String getReaction() {
            return reaction;
        }

        public void setReaction(String reaction) {
            this.reaction = reaction;
        }

        public String getChildren() {
            return children;
        }

        public void setChildren(String children) {
            this.children = children;
        }

        public String getWoman() {
            return woman;
        }

        public void setWoman(String woman) {
            this.woman = woman;
        }

        public String getOldman() {
            return oldman;
        }

        public void setOldman(String oldman) {
            this.oldman = oldman;
        }

        public String getStorage() {
            return storage;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }

        public String getDosages_str() {
            return dosages_str;
        }

        public void setDosages_str(String dosages_str) {
            this.dosages_str = dosages_str;
        }

        /**
         * Has no _name partner, so there is no paired accessor to read alongside it.
         */
        public String getImagesMain() {
            return imagesMain;
        }

        public void setImagesMain(String imagesMain) {
            this.imagesMain = imagesMain;
        }

        public String getNameCommon() {
            return nameCommon;
        }

        public void setNameCommon(String nameCommon) {
            this.nameCommon = nameCommon;
        }

        public String getNameCompany() {
            return nameCompany;
        }

        public void setNameCompany(String nameCompany) {
            this.nameCompany = nameCompany;
        }

        public String getEfficacy() {
            return efficacy;
        }

        /**
         * Like every setter here, stores the reference directly with no trimming or null check.
         */
        public void setEfficacy(String efficacy) {
            this.efficacy = efficacy;
        }
    }
}
