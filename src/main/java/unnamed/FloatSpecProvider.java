package unnamed;

/**
 * Gives the animation spec of each animated value, by index.
 */
public interface FloatSpecProvider {
    FloatSpec get(int index);
}
