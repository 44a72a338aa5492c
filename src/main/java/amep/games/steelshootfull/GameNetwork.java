package amep.games.steelshootfull;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class GameNetwork {

	/**
	 * Status codes returned by uploadRecordByGet().
	 */
	public static final int ERROR_NO_CONNECTION=11;
	public static final int ERROR_USERNAME_ALREADY_EXIST=10;
	public static final int OK=0;
	
	public static Context context;
	
	public static final String SITE_URL= "http://scores.example/steelshoot/game/scores.php";
	
	public static final String WORLD_RECORD_URL=SITE_URL+"?action=top";
	 
	/**
	 * The whole reply, XML declaration included, must match one of these strings exactly.
	 */
	public static final String SERVER_USERNAME_ALREADY_EXISTS="<?xml version=\"1.0\" encoding=\"UTF-8\" ?><result>-1</result>";
	public static final String SERVER_OK="<?xml version=\"1.0\" encoding=\"UTF-8\" ?><result>0</result>";
	
	/**
	 * A null or empty requestParameters requests the bare SITE_URL. Connection, parse and close
	 * failures are caught here, and each of them leaves the result null.
	 */
	public static Document getWorldRecords(Context context, String requestParameters) throws IOException {
		Document doc=null; 
		
		if(SITE_URL.startsWith("http://")) {
			try {
				String requestUrl=SITE_URL;
				if(requestParameters!=null && requestParameters.length()>0){
					requestUrl=requestUrl+"?" + requestParameters; 
				}

				URL url = new URL(requestUrl); 
				URLConnection conn = url.openConnection(); 
				InputStream in=conn.getInputStream();

				try {  
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					// Entity expansion is turned off and DOCTYPE declarations are refused. If the
					// parser lacks that feature, parsing continues without it.
					dbf.setExpandEntityReferences(false);
					try {
						dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					} catch (ParserConfigurationException e) {
						// the parser does not support this feature
					}
					try {
						DocumentBuilder db = dbf.newDocumentBuilder();
						doc=db.parse(in);
					} catch (ParserConfigurationException e) {
						e.printStackTrace();
					}
					catch (SAXException e) {
						e.printStackTrace();
					}
				} catch (IOException e) {
					doc=null;
				} finally {
					in.close();
				}

			} catch (Exception e) {
				doc=null;
			}
		}
		
		return doc;
	}
	
	
	
	/**
	 * ret starts as ERROR_NO_CONNECTION, so any exception while connecting or reading returns that
	 * code.
	 */
	public static int uploadRecordByGet(String requestParameters) { 
		int ret=OK;
		String res=null;
		if(SITE_URL.startsWith("http://")) {
			ret=ERROR_NO_CONNECTION;
			try {
				String requestUrl=SITE_URL;
				if(requestParameters!=null && requestParameters.length()>0){
					requestUrl=requestUrl+"?" + requestParameters; 
				}

				URL url = new URL(requestUrl);

				URLConnection conn = url.openConnection();
				BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				StringBuffer sb = new StringBuffer();
				String line;
				// Lines are joined without separators before the exact comparison with SERVER_OK
				// and SERVER_USERNAME_ALREADY_EXISTS. The reader is closed even when reading fails.
				try {
					while ((line = rd.readLine()) != null) {
						sb.append(line);
					}
				} finally {
					rd.close();
				}
				res= sb.toString();

			} catch (Exception e) {
				return ret;
			}

			// Once the reply is read, the result is OK unless it exactly matches the
			// username-exists reply.
			ret=OK;
			if(SERVER_OK.equals(res)) {
				ret=OK;
			} else if(SERVER_USERNAME_ALREADY_EXISTS.equals(res)) {
				ret=ERROR_USERNAME_ALREADY_EXIST;
			}
			 
		}
	
		
		return ret;
	}
	
}
