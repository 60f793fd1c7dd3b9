/*
 * Walks an IndexedSource by position, reading each element in a fixed mode, and supports remove
 * right after next. The size is captured at construction and is only reduced through remove.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;

    public final class IndexedIterator implements Iterator {
        public final IndexedSource source;
        public boolean canRemove;
        public final int mode;
        public int index;
        public int size;

        public IndexedIterator(IndexedSource source, int mode) {
            this.source = source;
            this.canRemove = false;
            this.mode = mode;
            // Changes made to the source outside this iterator are not seen, because the bound is
            // read once here.
            this.size = source.size();
        }

        @Override
        public final boolean hasNext() {
            return index < size;
        }

        @Override
        public final Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object result = source.get(index, mode);
            index++;
            canRemove = true;
            return result;
        }

        @Override
        public final void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Stepping back means the next call to next reads the element that moved into the
            // removed slot, so nothing is skipped.
            index--;
            size--;
            canRemove = false;
            source.removeAt(index);
        }
    }
