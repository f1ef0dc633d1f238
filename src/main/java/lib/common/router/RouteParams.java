package lib.common.router;

/**
 * What a route accepts: the names of the query values that it hands on as extras (all of them
 * when no names are set).
 */
public class RouteParams {

    private String[] pages;

    public void setPages(String[] pages) {
        this.pages = pages;
    }

    public String[] getPages() {
        return pages;
    }
}
