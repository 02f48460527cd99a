/*
 * Mutable holder for one radio program entry: station, program, host, contact, image, stream
 * address, and start and end times, with a plain getter and setter per field. Values are stored
 * exactly as given, with no parsing or checks, so times stay strings and any field may be null.
 */
package com.quarero.tinbeiparcel.api.resp.radio;

public class RadioInfo {
	private String end_time;		 //节目结束时间
    private String image_url ; 		//图片;
    private String live_stream; 	//直播地址
    private String phone_no; 		//电话
    private String program_describe;//节目描述
    private String program_host; 	//节目主持人
    private String program_list_id; //节目编号
    private String program_name; 	//节目名称
    private String program_type;	//节目分类
    private String radio_id;       //电台编号
    private String radio_name; 	//电台名称
    private String start_time;		//节目开始时间
    /**
     * Unlike the string fields, this and ts_diffence are primitive ints, so an instance whose
     * values were never set reads 0 here rather than null, and callers cannot tell "unset" from a
     * real zero.
     */
    private int time_information;	//节目时间
    private int ts_diffence;
    
    
	public String getEnd_time() {
		return end_time;
	}
	
	public String getImage_url() {
		return image_url;
	}
	public String getLive_stream() {
		return live_stream;
	}
	public String getPhone_no() {
		return phone_no;
	}
	public String getProgram_describe() {
		return program_describe;
	}
	
	
	public String getProgram_host() {
		return program_host;
	}
	public String getProgram_list_id() {
		return program_list_id;
	}
	public String getProgram_name() {
		return program_name;
	}
	public String getProgram_type() {
		return program_type;
	}
	public String getRadio_id() {
		return radio_id;
	}
	public String getRadio_name() {
		return radio_name;
	}
	
	
	public String getStart_time() {
		return start_time;
	}
	public int getTime_information() {
		return time_information;
	}
	public int getTs_diffence() {
		return ts_diffence;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setLive_stream(String live_stream) {
		this.live_stream = live_stream;
	}
	public void setPhone_no(String phone_no) {
		this.phone_no = phone_no;
	}
	public void setProgram_describe(String program_describe) {
		this.program_describe = program_describe;
	}
	public void setProgram_host(String program_host) {
		this.program_host = program_host;
	}
	public void setProgram_list_id(String program_list_id) {
		this.program_list_id = program_list_id;
	}
	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}
	public void setProgram_type(String program_type) {
		this.program_type = program_type;
	}
	public void setRadio_id(String radio_id) {
		this.radio_id = radio_id;
	}
	public void setRadio_name(String radio_name) {
		this.radio_name = radio_name;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setTime_information(int time_information) {
		this.time_information = time_information;
	}
	public void setTs_diffence(int ts_diffence) {
		this.ts_diffence = ts_diffence;
	}
    
}
