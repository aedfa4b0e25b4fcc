package com.taldevo.proto.rpc.services.storage;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.taldevo.proto.rpc.services.common.CommonProtos;
import com.taldevo.proto.rpc.services.media_type.MediaTypeProtos;

public  final class StorageProtos {

  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new String[] { "\n-proto_entities/services/storage/storage.proto\u0012\u0005media\u001a\u0015services/common.proto\u001a\u0019services/media_type.proto\"\u0082\u0001\n\bFileInfo\u0012\u000e\n\u0006itemId", "\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\f\n\u0004path\u0018\u0003 \u0001(\t\u0012\f\n\u0004size\u0018\u0004 \u0001(\u0003\u0012\u0012\n\nbucketName\u0018\u0005 \u0001(\t\u0012\u0012\n\ncreateDate\u0018\u0006 \u0001(\u0005\u0012\u0014\n\fmodifiedDate\u0018\u0007 \u0001(\u0005\"[\n\rPhotoFileInfo\u0012!\n\bfileInfo\u0018\u0001 \u0001(\u000b2\u000f.media.FileInfo\u0012'\n\u000borientation\u0018\u0002 \u0001(\u000e2\u0012.media.Orientation\"e\n\rVideoFileInfo\u0012!\n\bfileInfo\u0018\u0001 \u0001(\u000b2\u000f.media.FileInfo\u0012\u000e\n\u0006height\u0018\u0002 \u0001(\u0005", "\u0012\r\n\u0005width\u0018\u0003 \u0001(\u0005\u0012\u0012\n\ndurationMs\u0018\u0004 \u0001(\u0005\"m\n\u000eHybridFileInfo\u0012%\n\u0005video\u0018\u0001 \u0001(\u000b2\u0014.media.VideoFileInfoH\u0000\u0012%\n\u0005photo\u0018\u0002 \u0001(\u000b2\u0014.media.PhotoFileInfoH\u0000B\r\n\u000bphoto_video\"\u0091\u0001\n\rAudioFileInfo\u0012!\n\bfileInfo\u0018\u0001 \u0001(\u000b2\u000f.media.FileInfo\u0012\u0012\n\ndurationMs\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006artist\u0018\u0003 \u0001(\t\u0012\r\n\u0005album\u0018\u0004 \u0001(\t\u0012\r\n\u0005title\u0018\u0005 \u0001(\t\u0012\r\n\u0005track\u0018\u0006 \u0001(", "\u0005\u0012\f\n\u0004year\u0018\u0007 \u0001(\u0005\"G\n\u0010DocumentFileInfo\u0012!\n\bfileInfo\u0018\u0001 \u0001(\u000b2\u000f.media.FileInfo\u0012\u0010\n\bmimeType\u0018\u0002 \u0001(\t\"S\n\u0015PhotoFileInfoResponse\u0012\u0014\n\ftotalResults\u0018\u0001 \u0001(\r\u0012$\n\u0006photos\u0018\u0002 \u0003(\u000b2\u0014.media.PhotoFileInfo\"S\n\u0015VideoFileInfoResponse\u0012\u0014\n\ftotalResults\u0018\u0001 \u0001(\r\u0012$\n\u0006videos\u0018\u0002 \u0003(\u000b2\u0014.media.VideoFileInfo\"R\n\u0015AudioFileInfoResponse\u0012\u0014\n\ftotalResults\u0018\u0001 \u0001(\r\u0012#\n\u0005audio\u0018\u0002 \u0003(\u000b2\u0014.media", ".AudioFileInfo\"\\\n\u0018DocumentFileInfoResponse\u0012\u0014\n\ftotalResults\u0018\u0001 \u0001(\r\u0012*\n\tdocuments\u0018\u0002 \u0003(\u000b2\u0017.media.DocumentFileInfo\"4\n\fMediaRequest\u0012$\n\u0005types\u0018\u0001 \u0003(\u000e2\u0015.media_type.MediaType\"\u00cf\u0001\n\u0011MediaInfoResponse\u0012,\n\u0006photos\u0018\u0001 \u0001(\u000b2\u001c.media.PhotoFileInfoResponse\u0012+\n\u0005video\u0018\u0002 \u0001(\u000b2\u001c.media.VideoFileInfoResponse\u0012+\n\u0005audio\u0018\u0003 \u0001(\u000b2\u001c.media.AudioFileInfoResponse\u00122\n\tdocuments\u0018", "\u0004 \u0001(\u000b2\u001f.media.DocumentFileInfoResponse\"0\n\fPagedRequest\u0012\u000e\n\u0006offset\u0018\u0001 \u0001(\r\u0012\u0010\n\bpageSize\u0018\u0002 \u0001(\r\"A\n\u0011AlbumPagedRequest\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006offset\u0018\u0002 \u0001(\r\u0012\u0010\n\bpageSize\u0018\u0003 \u0001(\r\"\u00b4\u0001\n\u0011MediaChangedEvent\u00124\n\u0006change\u0018\u0001 \u0001(\u000e2$.media.MediaChangedEvent.MediaChange\u0012\u000f\n\u0007itemIds\u0018\u0002 \u0003(\t\u0012#\n\u0004type\u0018\u0003 \u0001(\u000e2\u0015.media_type.MediaType\"3\n\u000bMediaChange\u0012\t\n\u0005ADDED\u0010\u0000\u0012\f\n\bMODIFIED\u0010\u0001\u0012\u000b\n\u0007", "REMOVED\u0010\u0002\"9\n\u0012AssetLayoutRequest\u0012#\n\u0004type\u0018\u0001 \u0001(\u000e2\u0015.media_type.MediaType\"L\n\rLayoutSection\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012.\n\forientations\u0018\u0002 \u0003(\u000e2\u0018.media.LayoutOrientation\"8\n\u000eLayoutResponse\u0012&\n\bsections\u0018\u0001 \u0003(\u000b2\u0014.media.LayoutSection\"5\n\u0005Album\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u0011\n\titemCount\u0018\u0002 \u0001(\r\u0012\r\n\u0005title\u0018\u0003 \u0001(\t\"D\n\u000eAlbumsResponse\u0012\u001c\n\u0006albums\u0018\u0001 \u0003(\u000b2\f.media.Album\u0012\u0014\n", "\ftotalResults\u0018\u0002 \u0001(\r\" \n\u0012AlbumLayoutRequest\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\"S\n\u0014AlbumContentResponse\u0012%\n\u0006assets\u0018\u0001 \u0003(\u000b2\u0015.media.HybridFileInfo\u0012\u0014\n\ftotalResults\u0018\u0002 \u0001(\r*^\n\u000bOrientation\u0012\u0011\n\rORIENTATION_0\u0010\u0000\u0012\u0012\n\u000eORIENTATION_90\u0010\u0001\u0012\u0013\n\u000fORIENTATION_180\u0010\u0002\u0012\u0013\n\u000fORIENTATION_270\u0010\u0003*0\n\u0011LayoutOrientation\u0012\r\n\tLANDSCAPE\u0010\u0000\u0012\f\n\bPORTRAIT\u0010\u00012\u00aa\u0005\n\u0014MediaStorageMetaData\u0012B\n\u000egetAlbumLayout\u0012\u0019.media.AlbumLay", "outRequest\u001a\u0015.media.LayoutResponse\u0012B\n\u000egetAssetLayout\u0012\u0019.media.AssetLayoutRequest\u001a\u0015.media.LayoutResponse\u00127\n\tgetAlbums\u0012\u0013.media.PagedRequest\u001a\u0015.media.AlbumsResponse\u0012>\n\tgetPhotos\u0012\u0013.media.PagedRequest\u001a\u001c.media.PhotoFileInfoResponse\u0012>\n\tgetVideos\u0012\u0013.media.PagedRequest\u001a\u001c.media.VideoFileInfoResponse\u0012I\n\u0010getAlbumContents\u0012\u0018.media.AlbumPagedRequest\u001a\u001b.media.AlbumContentResponse\u0012=\n\bgetAudio\u0012\u0013.media.P", "agedRequest\u001a\u001c.media.AudioFileInfoResponse\u0012D\n\fgetDocuments\u0012\u0013.media.PagedRequest\u001a\u001f.media.DocumentFileInfoResponse\u00129\n\bgetMedia\u0012\u0013.media.MediaRequest\u001a\u0018.media.MediaInfoResponse\u0012F\n\u001bregisterEventOnMediaChanged\u0012\r.common.Empty\u001a\u0018.media.MediaChangedEventB@\n*com.screenovate.proto.rpc.services.storageB\rStorageProtosP\u0001\u0088\u0001\u0001b\u0006proto3" },
      new Descriptors.FileDescriptor[] {
        CommonProtos.getDescriptor(),
        MediaTypeProtos.getDescriptor(),
      });
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_FileInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_FileInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_PhotoFileInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_PhotoFileInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_VideoFileInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_VideoFileInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_HybridFileInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_HybridFileInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_AudioFileInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_AudioFileInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_DocumentFileInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_DocumentFileInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_PhotoFileInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_PhotoFileInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_VideoFileInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_VideoFileInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_AudioFileInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_AudioFileInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_DocumentFileInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_DocumentFileInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_MediaRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_MediaRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_MediaInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_MediaInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_PagedRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_PagedRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_AlbumPagedRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_AlbumPagedRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_MediaChangedEvent_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_MediaChangedEvent_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_AssetLayoutRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_AssetLayoutRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_LayoutSection_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_LayoutSection_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_LayoutResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_LayoutResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_Album_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_Album_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_AlbumsResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_AlbumsResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_AlbumLayoutRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_AlbumLayoutRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_media_AlbumContentResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_media_AlbumContentResponse_fieldAccessorTable;

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  private StorageProtos() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    internal_static_media_FileInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_media_FileInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_FileInfo_descriptor,
        new String[] { "ItemId", "Name", "Path", "Size", "BucketName", "CreateDate", "ModifiedDate", });
    internal_static_media_PhotoFileInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_media_PhotoFileInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_PhotoFileInfo_descriptor,
        new String[] { "FileInfo", "Orientation", });
    internal_static_media_VideoFileInfo_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_media_VideoFileInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_VideoFileInfo_descriptor,
        new String[] { "FileInfo", "Height", "Width", "DurationMs", });
    internal_static_media_HybridFileInfo_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_media_HybridFileInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_HybridFileInfo_descriptor,
        new String[] { "Video", "Photo", "PhotoVideo", });
    internal_static_media_AudioFileInfo_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_media_AudioFileInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_AudioFileInfo_descriptor,
        new String[] { "FileInfo", "DurationMs", "Artist", "Album", "Title", "Track", "Year", });
    internal_static_media_DocumentFileInfo_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_media_DocumentFileInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_DocumentFileInfo_descriptor,
        new String[] { "FileInfo", "MimeType", });
    internal_static_media_PhotoFileInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_media_PhotoFileInfoResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_PhotoFileInfoResponse_descriptor,
        new String[] { "TotalResults", "Photos", });
    internal_static_media_VideoFileInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_media_VideoFileInfoResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_VideoFileInfoResponse_descriptor,
        new String[] { "TotalResults", "Videos", });
    internal_static_media_AudioFileInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_media_AudioFileInfoResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_AudioFileInfoResponse_descriptor,
        new String[] { "TotalResults", "Audio", });
    internal_static_media_DocumentFileInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(9);
    internal_static_media_DocumentFileInfoResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_DocumentFileInfoResponse_descriptor,
        new String[] { "TotalResults", "Documents", });
    internal_static_media_MediaRequest_descriptor =
      getDescriptor().getMessageTypes().get(10);
    internal_static_media_MediaRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_MediaRequest_descriptor,
        new String[] { "Types", });
    internal_static_media_MediaInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(11);
    internal_static_media_MediaInfoResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_MediaInfoResponse_descriptor,
        new String[] { "Photos", "Video", "Audio", "Documents", });
    internal_static_media_PagedRequest_descriptor =
      getDescriptor().getMessageTypes().get(12);
    internal_static_media_PagedRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_PagedRequest_descriptor,
        new String[] { "Offset", "PageSize", });
    internal_static_media_AlbumPagedRequest_descriptor = getDescriptor().getMessageTypes().get(13);
    internal_static_media_AlbumPagedRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_media_AlbumPagedRequest_descriptor,
            new String[] { "Id", "Offset", "PageSize", });
    internal_static_media_MediaChangedEvent_descriptor =
      getDescriptor().getMessageTypes().get(14);
    internal_static_media_MediaChangedEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_MediaChangedEvent_descriptor,
        new String[] { "Change", "ItemIds", "Type", });
    internal_static_media_AssetLayoutRequest_descriptor =
      getDescriptor().getMessageTypes().get(15);
    internal_static_media_AssetLayoutRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_AssetLayoutRequest_descriptor,
        new String[] { "Type", });
    internal_static_media_LayoutSection_descriptor =
      getDescriptor().getMessageTypes().get(16);
    internal_static_media_LayoutSection_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_LayoutSection_descriptor,
        new String[] { "Key", "Orientations", });
    internal_static_media_LayoutResponse_descriptor =
      getDescriptor().getMessageTypes().get(17);
    internal_static_media_LayoutResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_LayoutResponse_descriptor,
        new String[] { "Sections", });
    internal_static_media_Album_descriptor =
      getDescriptor().getMessageTypes().get(18);
    internal_static_media_Album_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_Album_descriptor,
        new String[] { "Id", "ItemCount", "Title", });
    internal_static_media_AlbumsResponse_descriptor =
      getDescriptor().getMessageTypes().get(19);
    internal_static_media_AlbumsResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_AlbumsResponse_descriptor,
        new String[] { "Albums", "TotalResults", });
    internal_static_media_AlbumLayoutRequest_descriptor =
      getDescriptor().getMessageTypes().get(20);
    internal_static_media_AlbumLayoutRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_media_AlbumLayoutRequest_descriptor,
        new String[] { "Id", });
    internal_static_media_AlbumContentResponse_descriptor =
      getDescriptor().getMessageTypes().get(21);
    internal_static_media_AlbumContentResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_media_AlbumContentResponse_descriptor,
            new String[] { "Assets", "TotalResults", });
    CommonProtos.getDescriptor();
    MediaTypeProtos.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
