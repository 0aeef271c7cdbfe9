// Stand-in for the collections library's array-backed list: only its identity is used.
package collections;

public class ArrayBackedList {
}
