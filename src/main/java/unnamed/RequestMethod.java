package unnamed;

/** The method of an HTTP request, such as GET or POST. */
public final class RequestMethod {
    public final String value;

    public RequestMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
