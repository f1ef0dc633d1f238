// Stand-in for the WeChat open SDK, which no registry serves: a web page to share, by its url.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
