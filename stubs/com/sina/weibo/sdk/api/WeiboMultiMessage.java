// Stand-in for the Weibo SDK, which no registry serves: a Weibo post to share, its text and its
// picture.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
