package unnamed;

/**
 * 用户在清理结果上按了返回
 */
public class CleanResultBackPressedEvent {
}
