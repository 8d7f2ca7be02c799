package app.share;

/** Where the share screen sends the rider: the sharing apps, through the screen itself. */
public interface ShareRouter {
}
