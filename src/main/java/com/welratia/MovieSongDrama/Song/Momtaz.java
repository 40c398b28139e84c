package com.welratia.MovieSongDrama.Song;

/**
 * Salmansong's list screen for Momtaz's songs.
 */
public class Momtaz extends Salmansong {
	{
		// Plus signs become spaces when the request's query string is decoded.
		query = "bd+momtaz+song+full";
	}
}
