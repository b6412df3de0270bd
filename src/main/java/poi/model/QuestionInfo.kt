/*
 * Pairs QuestionItem entries with a separate total, which defaults to zero.
 */
package poi.model

data class QuestionInfo(val list:List<QuestionItem> = listOf(), val total:Long = 0)
