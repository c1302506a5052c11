package unnamed;

/**
 * 城市被删除后发出的事件
 */
public class CityDeletedEvent {
}
