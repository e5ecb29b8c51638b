/*
 * Declares an injection method that receives a CommentaryDetailActivity instance.
 */
package com.meldaro.payeasystore.ui.appraise;

/**
 * 评论详情
 */
public interface CommentaryDetailActivity_GeneratedInjector {
    void injectCommentaryDetailActivity(CommentaryDetailActivity commentaryDetailActivity);
}
