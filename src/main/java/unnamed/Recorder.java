package unnamed;

/**
 * 上传的断点记录
 */
public interface Recorder {
}
