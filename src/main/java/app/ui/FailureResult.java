/*
 * Represents a failed work result whose output data is always WorkData.EMPTY; equality and hashing
 * depend only on the exact class and that data.
 */
package app.ui;

public final class FailureResult extends WorkResult {

    public final WorkData outputData;

    public FailureResult() {
        super();
        this.outputData = WorkData.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FailureResult that = (FailureResult) o;

        return outputData.equals(that.outputData);
    }

    @Override
    public int hashCode() {
        // Seeding the hash with the class name keeps it apart from other result types that hold
        // equal data.
        int result = FailureResult.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + outputData + '}';
    }
}
