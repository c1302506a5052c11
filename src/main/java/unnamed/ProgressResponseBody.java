/*
 * Wraps an OkHttp response body so each read of its content reports the running byte total to a
 * ProgressCallback. Content type and length are taken from the wrapped body. source builds one
 * buffered, counting source on first use and returns that same source afterwards.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
	private final ResponseBody responseBody;
	private final ProgressCallback listener;
	private BufferedSource bufferedSource;

	public ProgressResponseBody(ResponseBody responseBody, ProgressCallback listener) {
		this.responseBody = responseBody;
		this.listener = listener;
	}

	@Override
	public MediaType contentType() {
		return responseBody.contentType();
	}

	@Override
	public long contentLength() {
		return responseBody.contentLength();
	}

	@Override
	public BufferedSource source() {
		// Cached so the counter inside the wrapper keeps one running total across calls.
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
		}
		return bufferedSource;
	}

	private Source wrapSource(Source source) {
		return new ForwardingSource(source) {
			long bytesRead = 0;

			@Override
			public long read(Buffer sink, long byteCount) throws IOException {
				long read = super.read(sink, byteCount);
				// A result of -1 marks end of stream and adds nothing; only that call reports
				// finished as true.
				bytesRead += read != -1 ? read : 0;
				if (listener != null) {
					// Runs on the reading thread once per underlying read, including the final
					// end-of-stream read. The total is -1 when the length is unknown.
					listener.onProgress(bytesRead, responseBody.contentLength(), read == -1);
				}
				return read;
			}
		};
	}
}
