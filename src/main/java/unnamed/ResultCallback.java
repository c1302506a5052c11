package unnamed;

/**
 * 数据结果回调
 *
 * @param <T> 数据类型
 */
public interface ResultCallback<T> {

    /**
     * 获取结果
     *
     * @param t 数据
     */
    void onResult(T t);

}
