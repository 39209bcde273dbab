#!/usr/bin/perl
# Rewrite an exploded AAR's res/ (written for aapt2) so Debian's aapt 1 (API 29 framework) accepts it.
#   usage: aapt1-fix.pl <res-dir>        (edits files in place)
use strict; use warnings; use File::Find;
my $res = shift or die "usage: $0 <res-dir>\n";
use File::Path qw(remove_tree);
# API 30+ resource directories (-v30, -v31, ...) may reference framework resources the API 29 framework-res
# lacks (@android:color/system_neutral1_600, ...): drop them; lower-API variants remain.
opendir(my $dh, $res) or die "$res: $!";
for my $d (readdir $dh) { remove_tree("$res/$d") if $d =~ /-v(\d+)(-|$)/ && $1 >= 30 }
closedir $dh;
my @files; find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
sub slurp { local $/; open my $f, '<', $_[0] or die "$_[0]: $!"; my $s = <$f>; close $f; $s }
sub spit  { open my $f, '>', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f }

# <macro> (aapt2, material >= 1.6): collect name -> value, expand @macro/ references, drop the tags
my %macro;
for my $f (grep { m{/values[^/]*/[^/]+$} } @files) {
  my $s = slurp($f);
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
}
sub expand {
  my $s = shift; my $n = 0;
  while ($s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1\n"}ge) {
    die "macro nesting too deep\n" if ++$n > 20;
  }
  $s;
}

for my $f (@files) {
  my $s = slurp($f); my $o = $s;
  if ($f =~ m{/values[^/]*/[^/]+$}) {
    $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?}{}gs;
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;             # <id name=x/>
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    # android:lStar (API 31) is unknown to the API 29 framework-res: declare a local attr whose
    # R.styleable field name is identical (X_android_lStar), so core's compiled code still links
    $s =~ s{<attr\s+name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;   # format on a framework attr
    $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    $s =~ s{<item\s+name="android:lStar"\s*>[^<]*</item>\s*}{}g;
    # aapt 1: "Fraction types not allowed" in <dimen>30%</dimen>
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  } else {
    # data-binding layouts: aapt gets the plain layout, as the data-binding compiler hands it on
    # (<data> dropped, the <layout> wrapper's namespaces moved onto the root view, no @{} values)
    if ($s =~ m{<layout\b([^>]*)>}s) {
      my $ns = join ' ', ($1 =~ /(xmlns:\w+="[^"]*")/g);
      $s =~ s{<layout\b[^>]*>}{}s; $s =~ s{</layout>\s*$}{\n}s;
      $s =~ s{<data\b.*?</data>|<data\s*/>}{}s;
      $s =~ s{\s+[\w:]+="\@\{[^"]*\}"}{}g;
      if ($s =~ m{<[A-Za-z][\w.]*([^>]*)>}s) { my $root = $1; $ns = join ' ', grep { /^(xmlns:\w+)=/ && index($root, $1) < 0 } split / /, $ns }
      $s =~ s{(<[A-Za-z][\w.]*)(?=[\s/>])}{$1 $ns}s if $ns ne '';
    }
    $s =~ s{="\@id/}{="\@+id/}g;                # aapt 1: an @id/ must follow its @+id/ declaration
    $s =~ s{\s+android:lStar="[^"]*"}{}g;        # API 31 attribute in color state lists
  }
  $s = expand($s) if %macro && $s =~ /\@macro\//;
  spit($f, $s) if $s ne $o;
}
