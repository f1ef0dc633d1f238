package com.caldenex.askxywy.module;

/**
 * 问题动作
 */
public interface QuestionAction {

}
