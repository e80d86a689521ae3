/*
 * Read-only holder that Gson fills from the config JSON; its three fields keep flag values such as
 * "true" as strings.
 */
package co.telnofen.bxsdkdemo.model;

public class InterFaceBean {
    private String success;
    private String showWeb;
    private String url;

    public String getSuccess() {
        return success;
    }

    public String getShowWeb() {
        return showWeb;
    }

    public String getUrl() {
        return url;
    }
}
