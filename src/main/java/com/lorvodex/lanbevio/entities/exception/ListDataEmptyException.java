/*
 * A checked exception with no members of its own; only its type carries meaning.
 */
package com.lorvodex.lanbevio.entities.exception;

public final class ListDataEmptyException extends Exception {
}
