package unnamed;

/** A builder that starts from the given value, or empty for null. */
public class vl7 {
    public Object value;

    public vl7(Object value) {
        this.value = value;
    }
}
