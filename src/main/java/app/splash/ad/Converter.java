package app.splash.ad;

/**
 * Data converters convert data from one type to another.
 *
 * @param <T> The Type of Input
 * @param <R> The Type of Output
 */
public interface Converter<T, R> {

    /**
     * Request to convert Type <b>T</b> into instance of Type <b>R</b>
     *
     * @param t Instance of Type <b>T</b> to be converted into Type <b>R</b>
     * @return Instance of Type <b>R</b> converted from Type <b>T</b>
     */
    R convert(T t);

}
