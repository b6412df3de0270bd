/*
 * Contract for items placed at a given position, with a flag recording whether insertion happened.
 */
package lanbevio.search.model;

public interface InsertableItem {
    int getInsertPos();

    boolean hasInserted();

    void markHadInserted();
}
