import java.io.IOException;
import java.io.Reader;

class StreamCloser {
	/**
	* Closes the reader, if any, and ignores an error in closing it.
	*/
	static void closeQuietly(Reader reader) {
		// A null reader is skipped, and a close failure never reaches the caller.
		try {
			if(reader!=null) reader.close();
		}
		catch(IOException ex) {
		}
	}
}
