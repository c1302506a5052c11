package unnamed;

/**
 * 数据接口
 *
 * @param <T> 数据类型泛型
 */
public interface ValueProvider<T> {

    /**
     * 获取数据
     *
     * @return 数据
     */
    T get();

}
