/*
 * An ArrayList of TypeElement whose Object-taking lookups filter by type. contains, indexOf,
 * lastIndexOf and remove each first check for a TypeElement and return false or -1 for anything
 * else. Otherwise they go through a typed helper to the ArrayList method.
 */
package types;

import java.util.ArrayList;

public final class TypeList extends ArrayList<TypeElement> implements TypeCollection {

    public TypeList(int capacity) {
        super(capacity);
    }

    public boolean containsElement(TypeElement element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object o) {
        // instanceof is false for null, so null and any foreign type return false without scanning
        // the list.
        if (!(o instanceof TypeElement)) {
            return false;
        } else {
            return this.containsElement((TypeElement) o);
        }
    }

    public int getSize() {
        return super.size();
    }

    public int indexOfElement(TypeElement element) {
        return super.indexOf(element);
    }

    public int lastIndexOfElement(TypeElement element) {
        return super.lastIndexOf(element);
    }

    public boolean removeElement(TypeElement element) {
        return super.remove(element);
    }

    @Override
    public final int indexOf(Object o) {
        // Example: indexOf("x") returns -1 at once, even if the list is not empty.
        if ((o instanceof TypeElement)) {
            return this.indexOfElement((TypeElement) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {

        if ((o instanceof TypeElement)) {
            return this.lastIndexOfElement((TypeElement) o);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object o) {
        // Only removal by object is filtered; ArrayList's remove(int) by index is left untouched.
        if (!(o instanceof TypeElement)) {
            return false;
        } else {
            return this.removeElement((TypeElement) o);
        }
    }

    @Override
    public final int size() {
        // Routes through getSize, which reads super.size(), so size and getSize always agree.
        return this.getSize();
    }
}
