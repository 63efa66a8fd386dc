/*
 * Carries no data; posting it makes QuestionFeedBackListFragment reload from page one.
 */
package com.briretia.cleaning.ui.question;

public class SolveEvent {

    public SolveEvent() {

    }
}
