/*
 * Joins List and the RandomAccess marker into one type without adding members.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess
{
}
