/*
 * Stores and loads capture images and cached card art in app-private internal storage. Fixed names
 * such as front, back, void, front_id, back_id and selfie are plain files in getFilesDir, written
 * through writeByteFile and read back through readBytes. A serialized output wrapper is kept in
 * its own file, and card art lives in a card_art subfolder keyed by unique id and pruned by
 * cleanCardArtDirectory. Most failures are logged and reported as an empty array, null or false,
 * while the JPG stream getters throw FileNotFoundException.
 */
package com.tordaria.ingosdk.android.util;

import android.content.Context;

import com.tordaria.ingosdk.android.asynctask.model.A2iAOutputWrapper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class FilesUtil {
	
	private static final Logger logger = new Logger(FilesUtil.class);
	
	/**
	 * These names are passed straight to Context.openFileInput, openFileOutput and deleteFile,
	 * which take bare names inside getFilesDir and reject path separators.
	 */
	private static final String FRONT_CHECK_FILE_NAME = "front";
	
	private static final String BACK_CHECK_FILE_NAME = "back";
	
	private static final String VOID_FILE_NAME = "void";
	
	private static final String A2IA_OUTPUT_FILE_NAME = "a2ia_output";
	
	private static final String FRONT_ID_FILE_NAME = "front_id";

	private static final String BACK_ID_FILE_NAME = "back_id";
	
	private static final String SELFIE_FILE_NAME = "selfie";
	
	public static final String CARD_FOLDER = "card_art";
	
	
	/**
	 * Deletes every file in card_art whose name is not in validHashIds; an empty list removes all
	 * cached art, and a null context or list does nothing.
	 */
	public static void cleanCardArtDirectory(Context context, List<String> validHashIds) {
		if (context != null && validHashIds != null) {
			File folder = new File(context.getFilesDir().getAbsolutePath() + File.separator + CARD_FOLDER);
			if (folder.exists()) {
				for (File file : folder.listFiles()) {
					if (!validHashIds.contains(file.getName())) {
						file.delete();
					}
				}
			}
		}
	}
	
	/**
	 * Returns true when the folder already exists, otherwise the mkdir result; this must succeed
	 * before writeCardArt, which does not create the folder itself.
	 */
	public static boolean createArtFolder(Context context) {
		File folder = new File(context.getFilesDir().getAbsolutePath() + File.separator + CARD_FOLDER);
		if (!folder.exists()) {
			return folder.mkdir();
		} else {
			return true;
		}
	}
	
	/**
	 * deleteFile returns false when no such file existed, so false is normal before anything has
	 * been written.
	 */
	public static boolean deleteA2iaOutput(Context context) {
		return context.deleteFile(A2IA_OUTPUT_FILE_NAME);
	}
	
	public static boolean deleteBackCheckFile(Context context) {
		return context.deleteFile(BACK_CHECK_FILE_NAME);
	}
	
	public static boolean deleteBackIdFile(Context context) {
		return context.deleteFile(BACK_ID_FILE_NAME);
	}
	
	public static boolean deleteFrontCheckFile(Context context) {
		return context.deleteFile(FRONT_CHECK_FILE_NAME);
	}
	
	public static boolean deleteFrontIdFile(Context context) {
		return context.deleteFile(FRONT_ID_FILE_NAME);
	}
	
	public static byte[] getBackCheckBytes(Context context) {
		return readBytes(BACK_CHECK_FILE_NAME, context);
	}
	
	public static File getBackCheckFile(Context context) {
		return new File(getBackCheckFileName(context));
	}
	
	/**
	 * Builds the absolute path of the same file that readBytes and openFileInput reach by bare
	 * name, for callers needing a File or path.
	 */
	public static String getBackCheckFileName(Context context) {
		return context.getFilesDir() + File.separator + BACK_CHECK_FILE_NAME;
	}
	
	public static byte[] getBackIdBytes(Context context) {
		return readBytes(BACK_ID_FILE_NAME, context);
	}
	
	/**
	 * Throws FileNotFoundException until a back image has been written; the caller owns and must
	 * close the returned stream.
	 */
	public static InputStream getBackJpgInputStream(Context context) throws FileNotFoundException {
		return context.openFileInput(BACK_CHECK_FILE_NAME);
	}
	
	/**
	 * The unique id is used verbatim as the file name inside card_art.
	 */
	private static String getCardArtFileName(Context context, String uniqueId) {
		return context.getFilesDir().getAbsolutePath() + File.separator + CARD_FOLDER + File.separator + uniqueId;
	}
	
	public static byte[] getFrontCheckBytes(Context context) {
		return readBytes(FRONT_CHECK_FILE_NAME, context);
	}
	
	public static File getFrontCheckFile(Context context) {
		return new File(getFrontCheckFileName(context));
	}
	
	public static String getFrontCheckFileName(Context context) {
		return context.getFilesDir() + File.separator + FRONT_CHECK_FILE_NAME;
	}
	
	public static byte[] getFrontIdBytes(Context context) {
		return readBytes(FRONT_ID_FILE_NAME, context);
	}
	
	public static InputStream getFrontJpgInputStream(Context context) throws FileNotFoundException {
		return context.openFileInput(FRONT_CHECK_FILE_NAME);
	}
	
	public static byte[] getVoidBytes(Context context) {
		return readBytes(VOID_FILE_NAME, context);
	}
	
	public static File getVoidFile(Context context) {
		return new File(getVoidFileName(context));
	}
	
	public static String getVoidFileName(Context context) {
		return context.getFilesDir() + File.separator + VOID_FILE_NAME;
	}
	
	public static InputStream getVoidJpgInputStream(Context context) throws FileNotFoundException {
		return context.openFileInput(VOID_FILE_NAME);
	}
	
	public static boolean isCardArtCached(Context context, String uniqueId) {
		if (context != null && uniqueId != null) {
			File file = new File(getCardArtFileName(context, uniqueId));
			return file.exists();
		} else {
			return false;
		}
	}

	/**
	 * Returns the cached bytes, or an empty array when an argument is null, the file is missing or
	 * any exception occurs; e.g. a 10,000-byte file is copied in chunks of 4096, 4096 and 1808.
	 */
	public static byte[] loadCardArt(Context context, String cardFrontImageUniqueId) {
		FileInputStream in = null;
		ByteArrayOutputStream output = null;
		File file;
		try {
			if (context != null && cardFrontImageUniqueId != null) {
				file = new File(getCardArtFileName(context, cardFrontImageUniqueId));
				if (file.exists()) {
					in = new FileInputStream(file);
					output = new ByteArrayOutputStream();
					byte[] buffer = new byte[4 * 1024];
					int read;
					while ((read = in.read(buffer)) != -1) {
						output.write(buffer, 0, read);
					}
					// Returning inside try still runs the finally block, so both streams are
					// closed on success too.
					return output.toByteArray();
				} else {
					logger.error("Trying to load card art " + cardFrontImageUniqueId + ", but file doesnt exist");
				}
			} else {
				logger.error("Trying to load card art, but the context or hash id was null");
			}
		} catch (Exception e) {
			logger.error("Exception when loading card art!", e);
		} finally {
			IOUtils.safeClose(in);
			IOUtils.safeClose(output);
		}
		return new byte[0];
	}
	
	
	/**
	 * Deserializes the wrapper from its fixed file; a missing file surfaces as an IOException, and
	 * any IOException or ClassNotFoundException yields null.
	 */
	public static A2iAOutputWrapper readA2iaOutputWrapper(Context context) {
		FileInputStream fin = null;
		ObjectInputStream ois = null;
		try {
			fin = context.openFileInput(A2IA_OUTPUT_FILE_NAME);
			ois = new ObjectInputStream(fin);
			return (A2iAOutputWrapper) ois.readObject();
		} catch (IOException e) {
			logger.error("IOException Reading A2IA Output", e);
		} catch (ClassNotFoundException e) {
			logger.error("ClassNotFoundException Reading A2IA Output", e);
		} finally {
			IOUtils.safeClose(ois);
			IOUtils.safeClose(fin);
		}
		return null;
	}
	
	public static byte[] readBytes(String fileName, Context context) {
		final byte[] buffer = new byte[1024 * 4];
		FileInputStream fis = null;
		ByteArrayOutputStream output = null;
		try {
			// The output buffer is created before opening the file, so a missing file still
			// reaches the return with an empty, non-null buffer and yields an empty array.
			output = new ByteArrayOutputStream();
			fis = context.openFileInput(fileName);
			int n;
			while ((n = fis.read(buffer)) != -1) {
				output.write(buffer, 0, n);
			}
		} catch (IOException e) {
			logger.error("IOException Reading Check Bytes", e);
		} finally {
			IOUtils.safeClose(output);
			IOUtils.safeClose(fis);
		}
		// toByteArray stays valid after close because closing a ByteArrayOutputStream has no
		// effect; bytes read before an error are still returned.
		return (output == null) ? new byte[0] : output.toByteArray();
	}
	
	/**
	 * MODE_PRIVATE replaces any earlier wrapper; a non-serializable object raises an IOException
	 * and gives false.
	 */
	public static boolean writeA2iaOutputWrapper(Context context, A2iAOutputWrapper wrapper) {
		FileOutputStream fw = null;
		ObjectOutputStream out = null;
		try {
			fw = context.openFileOutput(A2IA_OUTPUT_FILE_NAME, Context.MODE_PRIVATE);
			out = new ObjectOutputStream(fw);
			out.writeObject(wrapper);
			return true;
		} catch (IOException e) {
			logger.error("IOException Writing A2IA Output", e);
			return false;
		} finally {
			// Closing the object stream first pushes its buffered bytes into the file stream
			// before that one is closed.
			IOUtils.safeClose(out);
			IOUtils.safeClose(fw);
		}
	}
	
	// returns whether the write was successful or not
	public static boolean writeBackCheckBytes(Context context, byte[] in) {
		return writeByteFile(context, BACK_CHECK_FILE_NAME, in);
	}

	public static boolean writeBackIdBytes(Context context, byte[] in) {
		return writeByteFile(context, BACK_ID_FILE_NAME, in);
	}

	/**
	 * Overwrites the named file with exactly these bytes in MODE_PRIVATE; it returns true only if
	 * no IOException was thrown, after the stream has been closed.
	 */
	public static boolean writeByteFile(Context context, String targetFileName, byte[] bytes) {
		FileOutputStream fw = null;
		try {
			fw = context.openFileOutput(targetFileName, Context.MODE_PRIVATE);
			fw.write(bytes);
			fw.flush();
		} catch (IOException e) {
			logger.error("IOException Writing Check Bytes", e);
			return false;
		} finally {
			IOUtils.safeClose(fw);
		}
		return true;
	}
	
	/**
	 * Returns nothing, so a missing card_art folder, null context or write error is only logged
	 * and the cache simply stays absent.
	 */
	public static void writeCardArt(Context context, String uniqueId, byte[] image) {
		BufferedOutputStream out = null;
		try {
			File file = new File(getCardArtFileName(context, uniqueId));
			out = new BufferedOutputStream(new FileOutputStream(file));
			out.write(image);
			out.flush();
			out.close();
		} catch (Exception e) {
			logger.error("Error caching card art", e);
		} finally {
			IOUtils.safeClose(out);
		}
	}
	
	// returns whether the write was successful or not
	public static boolean writeFrontCheckBytes(Context context, byte[] in) {
		return writeByteFile(context, FRONT_CHECK_FILE_NAME, in);
	}

	public static boolean writeFrontIdBytes(Context context, byte[] in) {
		return writeByteFile(context, FRONT_ID_FILE_NAME, in);
	}
	
	/**
	 * The selfie file is written here but has no matching read or delete method in this class.
	 */
	public static boolean writeSelfieBytes(Context context, byte[] in) {
		return writeByteFile(context, SELFIE_FILE_NAME, in);
	}
	
	// returns whether the write was successful or not
	public static boolean writeVoidBytes(Context context, byte[] in) {
		return writeByteFile(context, VOID_FILE_NAME, in);
	}
	
}
