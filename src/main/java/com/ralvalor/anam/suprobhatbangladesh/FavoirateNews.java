/*
 * Holds one news item's fields so that DetailsActivity and DatabaseHandler can pass it between the
 * screen and the database table.
 */
package com.ralvalor.anam.suprobhatbangladesh;

public class FavoirateNews 
{
	/**
	 * Database row id, which stays 0 until a constructor or setId supplies it.
	 */
	int id;
	String _title;
	String _reporter;
	String _pubdate;
	String _summary;
	String _imagelink;
	String _newslink;
	//constructor
	public FavoirateNews(){
         
    }
	
	/**
	 * Used for items not yet stored, whose id the database assigns on insert. Summary comes before
	 * imagelink here, unlike the table's column order.
	 */
	public FavoirateNews(String title, String reporter, String pubdate,
			String summary, String imagelink,String newslink) {
		
		this._title = title;
		this._reporter = reporter;
		this._pubdate = pubdate;
		this._summary = summary;
		this._imagelink = imagelink;
		this._newslink = newslink;
		
	}
	
	/**
	 * Used when a stored row is read back, and getnews passes its cursor values in this order.
	 */
	public FavoirateNews(int id, String title, String reporter, String pubdate,
			String summary, String imagelink,String newslink) {
		this.id = id;
		this._title = title;
		this._reporter = reporter;
		this._pubdate = pubdate;
		this._summary = summary;
		this._imagelink = imagelink;
		this._newslink = newslink;
	}


	// getting ID
    public int getId(){
        return this.id;
    }
     
    // setting id
    public void setId(int id){
        this.id = id;
    }
	
	public String get_title() {
		return _title;
	}
	public void set_title(String _title) {
		this._title = _title;
	}
	public String get_reporter() {
		return _reporter;
	}
	public void set_reporter(String _reporter) {
		this._reporter = _reporter;
	}
	public String get_pubdate() {
		return _pubdate;
	}
	public void set_pubdate(String _pubdate) {
		this._pubdate = _pubdate;
	}
	public String get_summary() {
		return _summary;
	}
	public void set_summary(String _summary) {
		this._summary = _summary;
	}
	public String get_imagelink() {
		return _imagelink;
	}
	public void set_imagelink(String _imagelink) {
		this._imagelink = _imagelink;
	}
	public String get_newslink() {
		return _newslink;
	}
	public void set_newslink(String _newslink) {
		this._newslink = _newslink;
	}

	
}
