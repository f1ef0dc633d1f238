/*
 * Declares no members of its own and only inherits those of QuestionAction.
 */
package com.caldenex.askxywy.news.request;

import com.caldenex.askxywy.module.QuestionAction;

public interface ListCallback extends QuestionAction {
}
