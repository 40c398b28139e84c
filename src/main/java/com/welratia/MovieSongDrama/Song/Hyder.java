package com.welratia.MovieSongDrama.Song;

/**
 * Salmansong's list screen for Hyder's songs.
 */
public class Hyder extends Salmansong {
	{
		// Plus signs become spaces when the request's query string is decoded.
		query = "bd+hyder+song+full";
	}
}
