package com.caldenex.oauth.widget.title;

/**
 * Clicks on a title bar. Each method returns true when it handled the click; a back click that is
 * not handled finishes the title bar's activity.
 */
public interface TitleBarActionListener {

    /**
     * The back arrow (or left button) on the left.
     */
    boolean onBackClick();

    /**
     * The title in the middle.
     */
    boolean onTitleClick();

    /**
     * The text button on the right.
     */
    boolean onRightClick();

    /**
     * The image button on the right, next to the text button.
     */
    boolean onRightSecondClick();
}
