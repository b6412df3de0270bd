/*
 * Names which part of a question-answer row a click came from.
 */
package lanbevio.poi.questionanswer;

public enum ClickSource {
    QUESTION_USER,
    ANSWER_USER,
    CARD
}
