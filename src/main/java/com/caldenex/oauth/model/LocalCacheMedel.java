package com.caldenex.oauth.model;

import java.io.Serializable;
import java.util.List;

/**
 * Search history kept on disk by UserSession (one for the main search, one for the doctor search).
 */
public class LocalCacheMedel implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> search_hisotry_list;

    public List<String> getSearch_hisotry_list() {
        return search_hisotry_list;
    }

    public void setSearch_hisotry_list(List<String> search_hisotry_list) {
        this.search_hisotry_list = search_hisotry_list;
    }
}
