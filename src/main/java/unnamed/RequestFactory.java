package unnamed;

public interface RequestFactory {
    LoadRequest create(Object resource, RequestOptions options);
}
