/*
 * Declares an injection method that receives an AppraiseActivity instance.
 */
package com.meldaro.payeasystore.ui.appraise;

/**
 * 评价
 */
public interface AppraiseActivity_GeneratedInjector {
    void injectAppraiseActivity(AppraiseActivity appraiseActivity);
}
