/*
 * Plain bean for one configuration record: a long id plus an IP address and a port number, each
 * read and written through a getter and setter with no checks.
 */
package solrevia.hibernate.tables;

public class Configuration {

	/**
	 * Primitive long, so an unset id reads as 0 rather than null.
	 */
	private long id;
	private String argosIpAddress;
	/**
	 * Held as a String, so no numeric format or range is enforced here.
	 */
	private String axisPortNo;
	
	public String getArgosIpAddress() {
		return argosIpAddress;
	}
	public void setArgosIpAddress(String argosIpAddress) {
		this.argosIpAddress = argosIpAddress;
	}
	public String getAxisPortNo() {
		return axisPortNo;
	}
	public void setAxisPortNo(String axisPortNo) {
		this.axisPortNo = axisPortNo;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
}
