package unnamed;

/**
 * 加速完成
 */
public class BoostCompleteEvent {
}
